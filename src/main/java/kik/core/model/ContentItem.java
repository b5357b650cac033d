package kik.core.model;

/**
 * One named attachment of a content message, such as a preview image.
 */
public class ContentItem {
}
