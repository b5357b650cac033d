/*
 * Static theme helpers that read color and wallpaper settings through prefs_LYNX and apply them to
 * views, buttons, checkboxes, list dividers and the chat background. Three base colors feed the
 * helpers below: a theme color, a button color made by halving the custom color, and a text color.
 * Each comes either from a stored custom value or from a theme attribute resolved through
 * FragmentWrapperActivity's context, and a fixed literal is kept if anything throws. Pressed,
 * focused and selected looks are state lists built from these colors and PorterDuff filters. The
 * only shared state is a static cache of the last loaded wallpaper and its path.
 */
package lynx.light.widget.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import lynx.light.R;
import lynx.light.chat.activity.FragmentWrapperActivity;

public class theme_LYNX {
    /**
     * Last wallpaper drawable loaded by setChatBackground_LYNX. It is reused as long as the stored
     * path still equals path_LYNX.
     */
    private static Drawable background_LYNX;
    /**
     * File path that background_LYNX was decoded from; it stays null until the first wallpaper
     * load.
     */
    private static String path_LYNX;

    public static void setOpacity_LYNX(Drawable wallpaper_LYNX) {
        String wallpaperPercent_LYNX = prefs_LYNX.getString_LYNX("");
        if (wallpaperPercent_LYNX == null) {
            wallpaperPercent_LYNX = "";
        }
        // Stored value is a percentage; scale it to an alpha of 0..255
        int opacity_LYNX = (int) Math.ceil(Integer.parseInt(wallpaperPercent_LYNX) / 100.0 * 255.0);
        // Worked example: a stored 50 gives ceil(0.5 × 255) = ceil(127.5) = 128, and a stored 100
        // gives 255.
        wallpaper_LYNX.setAlpha(opacity_LYNX);
    }

    public static int getAttr_LYNX(int id_LYNX) {
        TypedValue typedvalue_LYNX = new TypedValue();
        // The attribute is resolved against the theme of FragmentWrapperActivity's static context,
        // so that context must already be set. Passing true follows references, so data holds the
        // final resolved value.
        FragmentWrapperActivity.context_LYNX.getTheme().resolveAttribute(id_LYNX, typedvalue_LYNX, true);
        return typedvalue_LYNX.data;
    }

    public static int getThemeColor_LYNX() {
        // This default is returned unchanged if the preference read, Color.parseColor or the
        // attribute lookup throws, because the catch block is empty.
        int color_LYNX2 = -16737836;
        try {
            // When the stored boolean is true, the stored string is parsed as a color; otherwise
            // the draw_LYNX theme attribute supplies the color.
            if (prefs_LYNX.getBool_LYNX("")) {
                color_LYNX2 = Color.parseColor(prefs_LYNX.getString_LYNX(""));
            } else {
                color_LYNX2 = getAttr_LYNX(R.attr.draw_LYNX);
            }
        } catch (Exception ex_LYNX) {
        }
        return color_LYNX2;
    }

    public static void setBackground_LYNX(View v_LYNX, Drawable d_LYNX) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v_LYNX.setBackgroundDrawable(d_LYNX);
        } else {
            v_LYNX.setBackground(d_LYNX);
        }
    }

    public static int getBtnColor_LYNX() {
        int color_LYNX2 = -16757368;
        try {
            if (prefs_LYNX.getBool_LYNX("")) {
                String themeColor_LYNX = prefs_LYNX.getString_LYNX("");
                if (themeColor_LYNX.equals("")) {
                    themeColor_LYNX = "";
                }
                // The parsed custom color is halved per channel by getDarkerColor_LYNX, so buttons
                // come out darker than the custom color itself.
                color_LYNX2 = getDarkerColor_LYNX(Color.parseColor(themeColor_LYNX));
            } else {
                // Without a custom color, the button color comes straight from the btn_LYNX
                // attribute, with no darkening.
                color_LYNX2 = getAttr_LYNX(R.attr.btn_LYNX);
            }
        } catch (Exception ex_LYNX) {
        }
        return color_LYNX2;
    }

    public static int getTypeColor_LYNX() {
        int color_LYNX2 = Color.WHITE;
        try {
            if (prefs_LYNX.getBool_LYNX("")) {
                // A nested boolean check chooses black text when true and white otherwise; this
                // applies only while the outer check is true.
                if (prefs_LYNX.getBool_LYNX("")) {
                    color_LYNX2 = Color.BLACK;
                } else {
                    color_LYNX2 = Color.WHITE;
                }
            } else {
                color_LYNX2 = getAttr_LYNX(R.attr.type_LYNX);
            }

        } catch (Exception ex_LYNX) {
        }
        return color_LYNX2;
    }

    public static int getShadedColor_LYNX(int color_LYNX2) {
        float[] hsvColor_LYNX = new float[3];
        Color.colorToHSV(color_LYNX2, hsvColor_LYNX);
        // Lowers the HSV value by 0.2, clamped at 0, and keeps hue and saturation. For example, a
        // value of 0.5 becomes 0.3 and 0.1 becomes 0.0. The result is fully opaque, because
        // HSVToColor without an alpha argument sets alpha to 255.
        hsvColor_LYNX[2] = Math.max(0.0f, hsvColor_LYNX[2] - 0.2f);
        return Color.HSVToColor(hsvColor_LYNX);
    }

    public static PorterDuffColorFilter getFilter_LYNX(int color_LYNX2, boolean inverse_LYNX) {
        PorterDuffColorFilter filter_LYNX;
        // Black cannot be darkened by getShadedColor_LYNX, so it gets fixed filter colors instead:
        // 51,51,51 gray when inverse is true, otherwise the literal color.
        if (color_LYNX2 == Color.BLACK) {
            if (inverse_LYNX) {
                filter_LYNX = new PorterDuffColorFilter(Color.argb(255, 51, 51, 51), PorterDuff.Mode.SRC_ATOP);
            } else {
                filter_LYNX = new PorterDuffColorFilter(-6710885, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            // Any color other than black or zero is darkened through getShadedColor_LYNX. Zero,
            // which is fully transparent, falls through to a 187,187,187 gray.
            if (color_LYNX2 != 0) {
                return new PorterDuffColorFilter(getShadedColor_LYNX(color_LYNX2), PorterDuff.Mode.SRC_ATOP);
            }
            filter_LYNX = new PorterDuffColorFilter(Color.argb(255, 187, 187, 187), PorterDuff.Mode.SRC_ATOP);
        }
        return filter_LYNX;
    }

    public static int[][] getStates_LYNX() {
        // ColorStateList and StateListDrawable use the first entry that matches, so the empty
        // catch-all set must stay last. Callers pass their colors in this same order: selected,
        // pressed, focused, then default.
        return new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{}
        };
    }

    public static void styleButton_LYNX(Button btn_LYNX) {
        int colorForEachState_LYNX = getTypeColor_LYNX();
        // The selected, pressed and focused states use the type color, and the default state uses
        // the literal fourth entry.
        ColorStateList colors_LYNX = new ColorStateList(getStates_LYNX(), new int[]{
                colorForEachState_LYNX, colorForEachState_LYNX, colorForEachState_LYNX, -12105913
        });
        btn_LYNX.setTextColor(colors_LYNX);
        Drawable drawable_LYNX = new ColorDrawable(getThemeColor_LYNX());
        // No empty-state entry is added, so in the default state the button draws no background.
        // The theme color shows only while the button is selected, focused or pressed.
        StateListDrawable d1_LYNX = new StateListDrawable();
        d1_LYNX.addState(new int[]{android.R.attr.state_selected}, drawable_LYNX);
        d1_LYNX.addState(new int[]{android.R.attr.state_focused}, drawable_LYNX);
        d1_LYNX.addState(new int[]{android.R.attr.state_pressed}, drawable_LYNX);
        btn_LYNX.setBackgroundDrawable(d1_LYNX);
    }

    public static ColorStateList getShadedColorStateList_LYNX() {
        // The touch states get the theme color darkened by 0.2 HSV value, while the default state
        // shows the plain theme color.
        int color_LYNX2 = getShadedColor_LYNX(getThemeColor_LYNX());

        return new ColorStateList(getStates_LYNX(), new int[]{
                color_LYNX2, color_LYNX2, color_LYNX2,
                getThemeColor_LYNX()
        });
    }

    public static StateListDrawable getBackgroundButton_LYNX(boolean sendButton_LYNX) {
        int c_LYNX, cP_LYNX;
        // For the send button, the idle shape is white and the touched shape uses the theme color.
        // For other buttons, the idle shape uses the theme color and the touched shape uses the
        // darker button color.
        if (sendButton_LYNX) {
            c_LYNX = Color.WHITE;
        } else {
            c_LYNX = getThemeColor_LYNX();
        }
        GradientDrawable defaultDrawable_LYNX = new GradientDrawable();
        if (sendButton_LYNX) {
            cP_LYNX = getThemeColor_LYNX();
        } else {
            cP_LYNX = getBtnColor_LYNX();
        }
        GradientDrawable drawablePressed_LYNX = new GradientDrawable();
        // Both shapes use a 30 pixel corner radius, since setCornerRadius takes pixels rather than
        // dp.
        defaultDrawable_LYNX.setCornerRadius(30);
        defaultDrawable_LYNX.setColor(c_LYNX);
        drawablePressed_LYNX.setCornerRadius(30);
        drawablePressed_LYNX.setColor(cP_LYNX);
        StateListDrawable sld_LYNX = new StateListDrawable();
        sld_LYNX.addState(new int[]{android.R.attr.state_selected}, drawablePressed_LYNX);
        sld_LYNX.addState(new int[]{android.R.attr.state_focused}, drawablePressed_LYNX);
        sld_LYNX.addState(new int[]{android.R.attr.state_pressed}, drawablePressed_LYNX);
        // The empty state set is added last so that the selected, focused and pressed entries are
        // matched first.
        sld_LYNX.addState(new int[]{}, defaultDrawable_LYNX);
        return sld_LYNX;
    }

    public static ColorStateList getColorStateList_LYNX() {
        // White is used while selected, pressed or focused; the default state uses the theme
        // color.
        return new ColorStateList(getStates_LYNX(), new int[]{
                Color.WHITE, Color.WHITE, Color.WHITE,
                getThemeColor_LYNX()
        });
    }

    public static stateListDrawable_LYNX getStateListDrawable_LYNX(Drawable defaultDrawable_LYNX,
                                                              Drawable tintableDrawable_LYNX, PorterDuffColorFilter defaultFilter_LYNX, PorterDuffColorFilter pressedFilter_LYNX) {
        stateListDrawable_LYNX slr_LYNX = new stateListDrawable_LYNX();


        // Every touch state shares the tintable copy with the pressed filter, while the default
        // state uses the original drawable with the default filter.
        slr_LYNX.addState(new int[]{android.R.attr.state_selected}, tintableDrawable_LYNX, pressedFilter_LYNX);
        slr_LYNX.addState(new int[]{android.R.attr.state_pressed}, tintableDrawable_LYNX, pressedFilter_LYNX);
        slr_LYNX.addState(new int[]{android.R.attr.state_focused}, tintableDrawable_LYNX, pressedFilter_LYNX);
        slr_LYNX.addState(new int[]{}, defaultDrawable_LYNX, defaultFilter_LYNX);
        return slr_LYNX;
    }


    public static void setBackgroundButton_LYNX(Button btn_LYNX) {
        // The button gets the type color for its text and the non-send background: the theme color
        // when idle and the darker button color when touched.
        btn_LYNX.setTextColor(getTypeColor_LYNX());
        btn_LYNX.setBackgroundDrawable(getBackgroundButton_LYNX(false));
    }

    public static void setBackgroundButton_LYNX(View v_LYNX) {
        // The cast requires v_LYNX to be a TextView or a subclass such as Button; any other view
        // throws ClassCastException.
        TextView title_LYNX = ((TextView) v_LYNX);
        title_LYNX.setTextColor(getTypeColor_LYNX());
        title_LYNX.setBackgroundDrawable(getBackgroundButton_LYNX(false));
    }

    public static Drawable getMask_LYNX(Drawable topLayer_LYNX, int iColor_LYNX) {
        // SRC_IN replaces the drawable's visible pixels with iColor while keeping its alpha shape,
        // which gives a flat tint in the idle state.
        PorterDuffColorFilter filterTopLayer_LYNX = new PorterDuffColorFilter(iColor_LYNX, PorterDuff.Mode.SRC_IN);
        PorterDuffColorFilter filterTopLayerTouched_LYNX = getFilter_LYNX(iColor_LYNX, true);
        // topLayer must expose a constant state. The second drawable made from it carries the
        // touched filter, so the idle and touched filters sit on separate drawable objects.
        Drawable tintedTopLayerTouched_LYNX = topLayer_LYNX.getConstantState().newDrawable();

        StateListDrawable topLayerTinted_LYNX = getStateListDrawable_LYNX(topLayer_LYNX,
                tintedTopLayerTouched_LYNX,
                filterTopLayer_LYNX,
                filterTopLayerTouched_LYNX
        );

        return topLayerTinted_LYNX;
    }

    public static void setBackgroundButton_LYNX(TextView title_LYNX) {
        // Passing true selects the send style, white when idle and theme color when touched; the
        // text color is left unchanged.
        title_LYNX.setBackgroundDrawable(getBackgroundButton_LYNX(true));
    }

    public static void setShade_LYNX(imageView_LYNX iv_LYNX) {
        // The shaded theme color is used in the touch states and the plain theme color in the
        // default state.
        iv_LYNX.setColorFilter(getShadedColorStateList_LYNX());
    }

    public static void setShade_LYNX(View v_LYNX) {
        int themeColor_LYNX = getThemeColor_LYNX();
        Drawable defaultDrawable_LYNX = v_LYNX.getBackground();
        // The view must already have a background that exposes a constant state; the new drawable
        // built from it is used for the touch states.
        Drawable tintableDrawable_LYNX = defaultDrawable_LYNX.getConstantState().newDrawable();

        // The touch states get the darkened theme color, or a fixed color when the theme color is
        // black, while the idle state is tinted with the plain theme color via SRC_ATOP.
        PorterDuffColorFilter filterPressed_LYNX = getFilter_LYNX(themeColor_LYNX, false);

        PorterDuffColorFilter filterDefaultI_LYNX = new PorterDuffColorFilter(themeColor_LYNX,
                PorterDuff.Mode.SRC_ATOP
        );
        StateListDrawable touchDrawable_LYNX = getStateListDrawable_LYNX(defaultDrawable_LYNX,
                tintableDrawable_LYNX, filterDefaultI_LYNX, filterPressed_LYNX
        );

        setBackground_LYNX(v_LYNX, touchDrawable_LYNX);
    }


    public static void setTint_LYNX(ImageView button_LYNX) {
        button_LYNX.setColorFilter(new PorterDuffColorFilter(getThemeColor_LYNX(), PorterDuff.Mode.SRC_ATOP));
    }

    public static void setSelector_LYNX(View v_LYNX) {
        Drawable defaultDrawable_LYNX = v_LYNX.getBackground();
        Drawable tintableDrawable_LYNX = defaultDrawable_LYNX.getConstantState().newDrawable();
        // Same construction as setShade_LYNX(View), except that the touch states turn white
        // instead of a darker theme color.
        PorterDuffColorFilter filterPressed_LYNX = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        PorterDuffColorFilter filterDefaultI_LYNX = new PorterDuffColorFilter(getThemeColor_LYNX(),
                PorterDuff.Mode.SRC_ATOP
        );
        StateListDrawable touchDrawable_LYNX = getStateListDrawable_LYNX(defaultDrawable_LYNX,
                tintableDrawable_LYNX, filterDefaultI_LYNX, filterPressed_LYNX
        );
        setBackground_LYNX(v_LYNX, touchDrawable_LYNX);
    }

    public static void setTypeTint_LYNX(ImageView button_LYNX) {
        button_LYNX.setColorFilter(new PorterDuffColorFilter(getTypeColor_LYNX(), PorterDuff.Mode.SRC_ATOP));
    }


    public static void shadeCheck_LYNX(CheckBox cb_LYNX) {
        Context ctx_LYNX = prefs_LYNX.getContext_LYNX();
        // The checkbox image is loaded from a resource through prefs_LYNX's context. It is tinted
        // with the theme color when idle and white when touched.
        Drawable drawable_LYNX = ctx_LYNX.getResources().getDrawable(R.xml.Anti_Skid_xml_LYNX_2109);
        Drawable tintableDrawable_LYNX = drawable_LYNX.getConstantState().newDrawable();
        PorterDuffColorFilter filterDefaultI_LYNX = new PorterDuffColorFilter(getThemeColor_LYNX(), PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter filterPressed_LYNX = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        StateListDrawable touchDrawable_LYNX = getStateListDrawable_LYNX(drawable_LYNX,
                tintableDrawable_LYNX, filterDefaultI_LYNX, filterPressed_LYNX
        );
        cb_LYNX.setButtonDrawable(touchDrawable_LYNX);
    }

    public static void tintBackButton_LYNX(View v_LYNX) {
        ImageView backButton_LYNX = v_LYNX.findViewById(R.id.backButton_LYNX);
        if (backButton_LYNX != null) {
            // The backButton_LYNX id is tried first, then back_button_image. If neither is found,
            // nothing is tinted; false selects the theme color.
            setTint_LYNX(backButton_LYNX, false);
        } else {
            ImageView backButton_LYNX2 = v_LYNX.findViewById(R.id.back_button_image);
            if (backButton_LYNX2 != null) {
                setTint_LYNX(backButton_LYNX2, false);
            }
        }
    }

    public static void setHighlight_LYNX(imageView_LYNX iv_LYNX) {
        iv_LYNX.setColorFilter(getColorStateList_LYNX());
    }

    public static void setHighlight_LYNX(TextView tv_LYNX) {
        tv_LYNX.setTextColor(getColorStateList_LYNX());
    }

    public static void setSmileyBackground_LYNX(View v_LYNX) {
        int color_LYNX2 = getThemeColor_LYNX();
        // Pure black is replaced by a fixed literal color before the state list is built.
        if (color_LYNX2 == Color.BLACK) {
            color_LYNX2 = -12829634;
        }
        StateListDrawable slr_LYNX = new StateListDrawable();
        ColorDrawable cdPressed_LYNX = new ColorDrawable(color_LYNX2);

        // Only the pressed, focused and selected states get a drawable, so the view has no
        // background while idle.
        slr_LYNX.addState(new int[]{android.R.attr.state_pressed}, cdPressed_LYNX);
        slr_LYNX.addState(new int[]{android.R.attr.state_focused}, cdPressed_LYNX);
        slr_LYNX.addState(new int[]{android.R.attr.state_selected}, cdPressed_LYNX);
        v_LYNX.setBackgroundDrawable(slr_LYNX);
    }

    public static void setBtnTextColor_LYNX(TextView tv_LYNX) {
        tv_LYNX.setTextColor(getBtnColor_LYNX());
    }

    public static void setTextColor_LYNX(TextView tv_LYNX) {
        tv_LYNX.setTextColor(getThemeColor_LYNX());
    }

    public static void setTypeTextColor_LYNX(EditText tv_LYNX) {
        tv_LYNX.setTextColor(getTypeColor_LYNX());
    }

    public static void setTypeTextColor_LYNX(TextView tv_LYNX) {
        tv_LYNX.setTextColor(getTypeColor_LYNX());
    }

    public static void setSmileySelectedBackground_LYNX(View v_LYNX) {
        int color_LYNX2 = getBtnColor_LYNX();

        // One specific literal button color is replaced by black, then drawn as a shape with a 10
        // pixel corner radius.
        if (color_LYNX2 == -3947581) {
            color_LYNX2 = Color.BLACK;
        }
        GradientDrawable drawable_LYNX = new GradientDrawable();
        drawable_LYNX.setColor(color_LYNX2);
        drawable_LYNX.setCornerRadius(10);
        v_LYNX.setBackgroundDrawable(drawable_LYNX);
    }

    public static int getDarkerColor_LYNX(int color_LYNX2) {
        // The divisor is 2, so each RGB channel is halved and truncated while alpha is kept. For
        // example, 0xFF8040C0 becomes r 128→64, g 64→32, b 192→96, which is 0xFF402060.
        float darkener_LYNX = 2 * 1.0f;
        int a_LYNX = Color.alpha(color_LYNX2), r_LYNX = Color.red(color_LYNX2), g_LYNX = Color.green(color_LYNX2),
                b_LYNX = Color.blue(color_LYNX2);
        return Color.argb(a_LYNX, Math.max((int) (r_LYNX / darkener_LYNX), 0), Math.max((int) (g_LYNX / darkener_LYNX), 0),
                Math.max((int) (b_LYNX / darkener_LYNX), 0)
        );
    }

    public static void setTint_LYNX(ImageView iv_LYNX, boolean sendButton_LYNX) {
        int colorDefault_LYNX;
        // true selects the darker button color and false the theme color; the chosen color is
        // applied with SRC_ATOP.
        if (sendButton_LYNX) {
            colorDefault_LYNX = getBtnColor_LYNX();
        } else {
            colorDefault_LYNX = getThemeColor_LYNX();
        }
        iv_LYNX.setColorFilter(new PorterDuffColorFilter(colorDefault_LYNX, PorterDuff.Mode.SRC_ATOP));
    }

    public static void setTint_LYNX(Drawable drawable_LYNX, boolean sendButton_LYNX) {
        int colorDefault_LYNX;
        if (sendButton_LYNX) {
            colorDefault_LYNX = getBtnColor_LYNX();
        } else {
            colorDefault_LYNX = getThemeColor_LYNX();
        }
        // The filter is set on the drawable object itself rather than on a view that shows it.
        drawable_LYNX.setColorFilter(new PorterDuffColorFilter(colorDefault_LYNX, PorterDuff.Mode.SRC_ATOP));
    }




    public static void setDivider_LYNX(ListView lv_LYNX) {
        // When the stored boolean is false, a 1 pixel divider in a fixed color is set. When it is
        // true, the divider height of 0 hides the dividers and the divider drawable is left as it
        // was.
        if (!prefs_LYNX.getBool_LYNX("")) {
            lv_LYNX.setDivider(new ColorDrawable(0xFF232325));
            lv_LYNX.setDividerHeight(1);
        } else {
            lv_LYNX.setDividerHeight(0);
        }

    }

    public static void setSettingSelector_LYNX(View v_LYNX) {
    }

    public static void setTopBar_LYNX(View v_LYNX) {
        // Fills the bar with the plain theme color through the API-level check in
        // setBackground_LYNX.
        setBackground_LYNX(v_LYNX, new ColorDrawable(getThemeColor_LYNX()));
    }

    public static void setTopBar_LYNX(ViewGroup v_LYNX) {
        setBackground_LYNX(v_LYNX, new ColorDrawable(getThemeColor_LYNX()));
    }

    public static void setChatBackground_LYNX(FrameLayout v_LYNX) {
        // The background-type string decides which of three fixed colors fills the frame.
        String bgType_LYNX = prefs_LYNX.getString_LYNX(Skids_Are_Funny_TO_MEH(""));

        SharedPreferences.Editor editor_LYNX = prefs_LYNX.getSP_LYNX().edit();
        // When no type is stored yet, two default entries are written and committed, and no color
        // is applied on this call.
        if (bgType_LYNX == null) {
            editor_LYNX.putString(Skids_Are_Funny_TO_MEH(""), Skids_Are_Funny_TO_MEH(""));
            editor_LYNX.putString(Skids_Are_Funny_TO_MEH(""), Skids_Are_Funny_TO_MEH(""));
            editor_LYNX.commit();
        } else {
            // Select the background type by the hash of the stored value, then confirm with equals
            int bgIndex_LYNX = -1;
            switch (bgType_LYNX.hashCode()) {
                case -1413862040:
                    if (bgType_LYNX.equals(Skids_Are_Funny_TO_MEH(""))) {
                        bgIndex_LYNX = 2;
                    }
                    break;
                case 3075958:
                    if (bgType_LYNX.equals(Skids_Are_Funny_TO_MEH(""))) {
                        bgIndex_LYNX = 0;
                    }
                    break;
                case 102970646:
                    if (bgType_LYNX.equals(Skids_Are_Funny_TO_MEH(""))) {
                        bgIndex_LYNX = 1;
                    }
                    break;
                default:
                    break;
            }
            // A value that matches no case leaves bgIndex_LYNX at -1, so the frame's current
            // background is kept.
            switch (bgIndex_LYNX) {
                case 0:
                    v_LYNX.setBackgroundColor(Color.parseColor(Skids_Are_Funny_TO_MEH("")));
                    break;
                case 1:
                    v_LYNX.setBackgroundColor(Color.parseColor(Skids_Are_Funny_TO_MEH("")));
                    break;
                case 2:
                    v_LYNX.setBackgroundColor(Color.parseColor(Skids_Are_Funny_TO_MEH("")));
                    break;
                default:
                    break;
            }
        }

        // This wallpaper step runs after the color step, so an applied wallpaper replaces the
        // plain color just set.
        if (prefs_LYNX.getBool_LYNX(Skids_Are_Funny_TO_MEH(""))) {
            String wallpaperFilePath_LYNX = prefs_LYNX.getString_LYNX(Skids_Are_Funny_TO_MEH("")
            );

            // A missing path or file clears the wallpaper flag, so later calls skip this block,
            // and the method returns with the background unchanged by this step.
            if (wallpaperFilePath_LYNX == null || !(new File(wallpaperFilePath_LYNX)).exists()) {
                prefs_LYNX.getSP_LYNX().edit().putBoolean(Skids_Are_Funny_TO_MEH(""), false).commit();
                return;
            }

            // The file is decoded only when nothing is cached or the path has changed. If
            // createFromPath returns null, background_LYNX stays null and the next call tries
            // again.
            if (path_LYNX == null || background_LYNX == null || !path_LYNX.equals(wallpaperFilePath_LYNX)) {
                path_LYNX = wallpaperFilePath_LYNX;
                background_LYNX = Drawable.createFromPath(path_LYNX);
            }
            setBackground_LYNX(v_LYNX, background_LYNX);

        }
    }

    // XOR-decodes a string from the end, alternating the keys 0x2e and 0x50
    public static String Skids_Are_Funny_TO_MEH(String key_LYNX) {
        int length_LYNX = key_LYNX.length();
        char[] decoded_LYNX = new char[length_LYNX];
        // Index walk: for length 3, index 2 uses 0x2e, index 1 uses 0x50 and index 0 uses 0x2e.
        // For length 2, index 1 uses 0x2e and index 0 uses 0x50. The last character always takes
        // 0x2e.
        int i_LYNX = length_LYNX - 1;
        while (i_LYNX >= 0) {
            decoded_LYNX[i_LYNX] = (char) (key_LYNX.charAt(i_LYNX) ^ 0x2e);
            int j_LYNX = i_LYNX - 1;
            // For odd lengths, the loop stops here after index 0 has taken the 0x2e key, so charAt
            // is never called with -1.
            if (j_LYNX < 0) {
                break;
            }
            decoded_LYNX[j_LYNX] = (char) (key_LYNX.charAt(j_LYNX) ^ 0x50);
            i_LYNX = j_LYNX - 1;
        }
        return new String(decoded_LYNX);
    }

}
