/*
 * Holds a RemoteKikCode with a text label, both set once and returned unchanged.
 */
package lynx.light.scan.codes;

import com.fenterex.scan.RemoteKikCode;

public class BaseRemoteKikCode {

  private final RemoteKikCode code;
  private final String label;

  /**
   * Package-private, so construction happens only within this package.
   */
  BaseRemoteKikCode(RemoteKikCode code, String label) {
    this.code = code;
    this.label = label;
  }

  public final RemoteKikCode getCode() {
    return this.code;
  }

  public final String getLabel() {
    return this.label;
  }
}
