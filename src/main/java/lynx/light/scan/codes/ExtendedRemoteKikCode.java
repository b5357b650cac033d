/*
 * Extends the code-and-label holder with an int nonce and a String tag; the constructor's
 * exportedText becomes the inherited label.
 */
package lynx.light.scan.codes;

import com.fenterex.scan.RemoteKikCode;

public final class ExtendedRemoteKikCode extends BaseRemoteKikCode {
  private final int nonce;
  private final String tag;

  public ExtendedRemoteKikCode(RemoteKikCode code, String exportedText, int nonce, String tag) {
    super(code, exportedText);
    this.nonce = nonce;
    this.tag = tag;
  }

  public final int getNonce() {
    return this.nonce;
  }

  public final String getTag() {
    return this.tag;
  }
}
