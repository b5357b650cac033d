package lynx.light.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;

import lynx.light.R;
import lynx.light.chat.KikApplication;

/**
 * A preference whose click opens a modal: the click listener it is given runs behind its gate
 * (the preference is enabled), and each accepted click is recorded with the setting's id.
 */
public class KikModalPreference extends KikPreference implements Preference.OnPreferenceClickListener
{
    static final class Setting
    {
        private final int id;

        Setting(int id)
        {
            this.id = id;
        }

        int getId()
        {
            return id;
        }
    }

    final Setting setting;
    /**
     * Read when the preference is made, so the application must exist by then.
     */
    final KikApplication app = KikApplication.app_LYNX;

    public KikModalPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.KikModalPreference);
        // 0 when the XML leaves settingId_LYNX out.
        setting = new Setting(values.getInt(R.styleable.KikModalPreference_settingId_LYNX, 0));
        // A TypedArray must be recycled once read.
        values.recycle();
    }

    @Override
    public void setOnPreferenceClickListener(Preference.OnPreferenceClickListener listener)
    {
        // Every listener is wrapped, so even a null one still installs a PreferenceClickTracker.
        super.setOnPreferenceClickListener(new PreferenceClickTracker(this, listener));
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // A click is accepted only while the preference is enabled.
        return isEnabled();
    }
}
