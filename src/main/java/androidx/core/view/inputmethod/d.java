package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public class d implements InputConnectionCompat.OnCommitContentListener {
  public final View a;

  public d(View view) {
    this.a = view;
  }

  /**
   * Returns true only when the view takes the whole payload. Flag bit 1 is honoured from API 25
   * on only.
   */
  public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags,
                   Bundle opts) {
    // flag bit 1 asks for a read permission on the content URI
    if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
      try {
        // Grant URI permission temporarily to target application.
        inputContentInfo.requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() "
            + "failed", e);
        // If the grant fails, the insert is dropped instead of passing on a URI that cannot be
        // read.
        return false;
      }
      // Pass permission info object as a part of "opts" parameter.
      InputContentInfo inputContentInfoFwk = (InputContentInfo) inputContentInfo.unwrap();
      if (opts == null) {
        opts = new Bundle();
      } else {
        // Copied so that adding the extra leaves the caller's bundle unchanged.
        opts = new Bundle(opts);
      }
      opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
          inputContentInfoFwk);
    }

    ClipDescription description = inputContentInfo.getDescription();

    ClipData clip = new ClipData(description, new ClipData.Item(inputContentInfo.getContentUri()));

    ContentInfoCompat.Builder payloadBuilder = new ContentInfoCompat.Builder(clip, 2);

    payloadBuilder.setLinkUri(inputContentInfo.getLinkUri());
    payloadBuilder.setExtras(opts);

    return ViewCompat.performReceiveContent(a, payloadBuilder.build()) == null;
  }
}
