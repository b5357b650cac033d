/*
 * Pairs each state set with its own colour filter. When the drawable's state changes, the filter
 * of the first matching set is applied before the usual drawable switch.
 */
package lynx.light.widget.preferences;

import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A StateListDrawable that also draws each state through the colour filter given with it.
 */
public class stateListDrawable_LYNX extends StateListDrawable {
    /**
     * The two lists stay index-aligned: entry i of each belongs to the same addState call.
     */
    private final List<int[]> states_LYNX = new ArrayList<>();
    private final List<PorterDuffColorFilter> filters_LYNX = new ArrayList<>();

    public void addState(int[] stateSet_LYNX, Drawable drawable_LYNX, PorterDuffColorFilter filter_LYNX) {
        states_LYNX.add(stateSet_LYNX);
        filters_LYNX.add(filter_LYNX);
        addState(stateSet_LYNX, drawable_LYNX);
    }

    @Override
    protected boolean onStateChange(int[] stateSet_LYNX) {
        // The superclass constructor calls this before the lists exist.
        if (states_LYNX != null) {
            // Sets are tried in insertion order, so a wildcard set added early would shadow those
            // added later.
            for (int i_LYNX = 0; i_LYNX < states_LYNX.size(); i_LYNX++) {
                if (StateSet.stateSetMatches(states_LYNX.get(i_LYNX), stateSet_LYNX)) {
                    // When no set matches, the filter set earlier stays in place.
                    setColorFilter(filters_LYNX.get(i_LYNX));
                    break;
                }
            }
        }
        // The superclass's result tells callers whether the drawable has changed.
        return super.onStateChange(stateSet_LYNX);
    }
}
