package kik.core.settings;

/**
 * The app's settings store; the chat rows take it but read nothing from it, so it holds nothing here.
 */
public class SettingsStore {
}
