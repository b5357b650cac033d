package lynx.light.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * A row's load progress; a failed load shows the row's retry and error views.
 */
public class ProgressWidget extends ProgressBar {
    /**
     * Both are optional, and a null one is skipped.
     */
    private View retryView;
    private ImageView errorView;

    public ProgressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setErrorViews(View retryView, ImageView errorView) {
        this.retryView = retryView;
        this.errorView = errorView;
        // Newly given views start hidden, whatever state the previous ones were in.
        setFailed(false);
    }

    /** After a load: the error views show only when it failed. */
    public void setFailed(boolean failed) {
        if (retryView != null) {
            retryView.setVisibility(failed ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(failed ? VISIBLE : GONE);
        }
    }
}
