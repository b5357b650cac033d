package com.fenterex.cache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The sender's picture beside an incoming message row.
 */
public class ContactImageView extends ImageView {
    /**
     * The two-argument constructor lets the view be inflated from layout XML.
     */
    public ContactImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
