/*
 * Exposes a MaterialSpinner to the B4A runtime and holds its entries in the nested adapter as two
 * parallel lists, one of items and one of optional icons, both indexed by the same position. The
 * wrapper tracks the selected position itself in the spinner's selectedItem field. That field
 * stays at -1 while the list is empty and becomes 0 once the first entry is added. Every list edit
 * and programmatic selection sets the spinner's disallowItemClick flag for its duration and clears
 * it in a finally block, so a thrown exception cannot leave it set. Styling values live in the
 * adapter and are read when rows are drawn.
 */
package com.telvirix.appcompat.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.telvirix.appcompat.MaterialSpinner;
import com.telvirix.appcompat.R;

import java.util.ArrayList;
import java.util.Collection;

@BA.ShortName("JK_ACSpinner")
public class SpinnerWrapper extends ViewWrapper<MaterialSpinner> implements Common.DesignerCustomView {

    /**
     * Theme values accepted by Initialize2; any other value, including the default 0, builds the
     * view with the activity itself as context.
     */
    public static final int THEME_DARK = 1;
    public static final int THEME_LIGHT = 2;
    private int mTheme = 0;

    @Override
    public void Initialize(BA ba, String eventName) {
        super.Initialize(ba, eventName);
    }

    public void Initialize2(BA ba, String eventName, int theme) {
        // Assigned before super.Initialize because innerInitialize reads it when it builds the
        // view.
        mTheme = theme;
        super.Initialize(ba, eventName);
    }

    /**
     * Not intended to be called by the user.
     */
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            Context c;
            // Each overlay wraps the runtime context, so the spinner gets dark or light AppCompat
            // styling without changing the activity's theme.
            if (mTheme == THEME_DARK) {
                c = new ContextThemeWrapper(ba.context, R.style.ThemeOverlay_AppCompat_Dark);
            } else if (mTheme == THEME_LIGHT) {
                c = new ContextThemeWrapper(ba.context, R.style.ThemeOverlay_AppCompat);
            } else {
                c = ba.activity;
            }
            setObject(new MaterialSpinner(c));
        }
        // Passing true stops super from replacing the spinner built above; the runtime, event name
        // and a cleared click flag are then copied onto the spinner.
        super.innerInitialize(ba, eventName, true);
        getObject().ba = ba;
        getObject().eventName = eventName;
        getObject().disallowItemClick = false;
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // The label's text becomes the prompt, while size and color go to the adapter for rows
        // drawn later.
        setPrompt(lw.getText());
        setTextSize(lw.getTextSize());
        setTextColor(lw.getTextColor());
        setTag(base.getTag());
        setVisible(base.getVisible());
        setEnabled(base.getEnabled());
        // 0xFFF0F8FF is treated as "not set" by the designer
        if (props.Get("DropDownTextColor") != null) {
            if ((Integer) props.Get("DropDownTextColor") != 0xFFF0F8FF) {
                setDropdownTextColor((Integer) props.Get("DropDownTextColor"));
            }
        }
        if (props.Get("DropDownBackgroundColor") != null) {
            if ((Integer) props.Get("DropDownBackgroundColor") != 0xFFF0F8FF) {
                setDropdownBackgroundColor((Integer) props.Get("DropDownBackgroundColor"));
            }
        }
        // RTL only selects the mirrored row layouts and the dropdown gravity in the adapter.
        if (props.Get("RTL") != null) {
            setRTL((Boolean) props.Get("RTL"));
        }
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    public int getSize() {
        return getObject().adapter.getCount();
    }

    public int getSelectedIndex() {
        // -1 means nothing is selected, which is the state after Clear or before any item is
        // added.
        return getObject().selectedItem;
    }

    /**
     * Sets the selected item index.
     * <p>
     * Important - the SelectedIndexChanged event will not be raised.
     */
    public void setSelectedIndex(int index) {
        getObject().disallowItemClick = true;
        try {
            // Updates both the spinner's own selection and the tracked index while clicks are
            // disallowed; the index is not range-checked here.
            getObject().setSelection(index);
            getObject().selectedItem = index;
        } finally {
            getObject().disallowItemClick = false;
        }
    }

    public String getSelectedItem() {
        // With nothing selected the lookup yields null, and the ternary turns that into an empty
        // result instead of the text null.
        Object res = getObject().getItemAtPosition(getObject().selectedItem);
        return String.valueOf(res == null ? "" : res);
    }

    /**
     * Returns the index of the given item. Returns -1 if not found.
     */
    public int IndexOf(CharSequence item) {
        // Matching uses the objects' equals, so the argument must be of a type that compares equal
        // to the stored entry.
        return getObject().adapter.items.indexOf(item);
    }

    public String getPrompt() {
        return String.valueOf(getObject().getPrompt());
    }

    public void setPrompt(CharSequence p) {
        // Null and empty text are treated alike by passing null.
        p = (p == null || p.length() == 0) ? null : p;
        getObject().setPrompt(p);
    }

    public void Add(CharSequence item) {
        Add2(item, null);
    }

    public void Add2(CharSequence item, Drawable icon) {
        getObject().disallowItemClick = true;
        try {
            // Item and icon are appended together so both lists stay the same length; a missing
            // icon is stored as null.
            getObject().adapter.items.add(item);
            getObject().adapter.icons.add(icon);
            getObject().adapter.notifyDataSetChanged();
            // The first entry added to an empty list becomes selected, moving the index from -1 to
            // 0.
            if (getObject().selectedItem == -1) {
                getObject().selectedItem = 0;
            }
        } finally {
            getObject().disallowItemClick = false;
        }
    }

    public void AddAll(List items) {
        getObject().disallowItemClick = true;
        try {
            getObject().adapter.items.addAll((Collection<?>) items.getObject());
            // One null icon per new item keeps the icon list aligned with the items.
            for (int i = 0; i < items.getSize(); i++)
                getObject().adapter.icons.add(null);
            getObject().adapter.notifyDataSetChanged();
            if (getObject().selectedItem == -1) {
                getObject().selectedItem = 0;
            }
        } finally {
            getObject().disallowItemClick = false;
        }
    }

    public String GetItem(int Index) {
        return String.valueOf(getObject().adapter.getItem(Index));
    }

    /**
     * Removes the item in the specified index.
     * <p>
     * Important note, the SelectedIndexChanged event will not be raised.
     */
    public void RemoveAt(int Index) {
        getObject().disallowItemClick = true;
        try {
            getObject().adapter.items.remove(Index);
            getObject().adapter.icons.remove(Index);
            getObject().adapter.notifyDataSetChanged();
            // Example: with three items and index 2 selected, removing index 2 leaves a count of
            // 2, so the index drops to 1; removing the only item takes it from 0 to -1.
            if (getObject().selectedItem == getObject().adapter.getCount()) {
                //the last item was removed
                getObject().selectedItem--;
            }
        } finally {
            getObject().disallowItemClick = false;
        }
    }

    /**
     * Clears all items.
     * <p>
     * Important note, the SelectedIndexChanged event will not be raised.
     */
    public void Clear() {
        getObject().disallowItemClick = true;
        try {
            getObject().adapter.items.clear();
            getObject().adapter.icons.clear();
            getObject().adapter.notifyDataSetChanged();
            // -1 marks the empty list, so the next Add selects index 0 again.
            getObject().selectedItem = -1;
        } finally {
            getObject().disallowItemClick = false;
        }
    }

    /**
     * Colors, size and typeface are stored on the adapter and applied only when a row view is
     * first inflated, so rows already created keep their earlier styling.
     */
    public void setTextColor(int textColor) {
        getObject().adapter.textColor = textColor;
    }

    public int getTextColor() {
        return getObject().adapter.textColor;
    }

    public void setDropdownTextColor(int dropdownTextColor) {
        getObject().adapter.dropdownTextColor = dropdownTextColor;
    }

    public int getDropdownTextColor() {
        return getObject().adapter.dropdownTextColor;
    }

    public void setDropdownBackgroundColor(int dropdownBackgroundColor) {
        getObject().adapter.dropdownBackgroundColor = dropdownBackgroundColor;
    }

    public int getDropdownBackgroundColor() {
        return getObject().adapter.dropdownBackgroundColor;
    }

    public void setTextSize(float size) {
        getObject().adapter.textSize = size;
    }

    public void setTypeface(Typeface typeface) {
        getObject().adapter.typeface = typeface;
    }

    public float getTextSize() {
        return getObject().adapter.textSize;
    }

    @Override
    public void _initialize(BA ba, Object activityClass, String EventName) {
        Initialize(ba, EventName);
    }

    @Override
    public void Invalidate2(Rect rect) {
        super.Invalidate2(rect);
    }

    @Override
    public void Invalidate3(int left, int top, int right, int bottom) {
        super.Invalidate3(left, top, right, bottom);
    }

    @Override
    public void SetColorAnimated(int duration, int fromColor, int toColor) {
        super.SetColorAnimated(duration, fromColor, toColor);
    }

    @Override
    public void SetVisibleAnimated(int duration, boolean visible) {
        super.SetVisibleAnimated(duration, visible);
    }

    @Override
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        super.SetLayoutAnimated(duration, left, top, width, height);
    }

    @Override
    public void SetLayout(int left, int top, int width, int height) {
        super.SetLayout(left, top, width, height);
    }

    @Override
    public void setLeft(int left) {
        super.setLeft(left);
    }

    @Override
    public int getLeft() {
        return super.getLeft();
    }

    @Override
    public void setTop(int top) {
        super.setTop(top);
    }

    @Override
    public int getTop() {
        return super.getTop();
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
    }

    @Override
    public int getWidth() {
        return super.getWidth();
    }

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
    }

    @Override
    public int getHeight() {
        return super.getHeight();
    }

    /**
     * Read when rows are inflated, to pick the mirrored row layout, and in the dropdown, to apply
     * the gravity below.
     */
    public void setRTL(boolean rtl) {
        getObject().adapter.isRtl = rtl;
    }

    /**
     * Affects only dropdown rows, and only while RTL is on.
     */
    public void setGravity(int gravity) {
        getObject().adapter.gravity = gravity;
    }

    /**
     * Backs the spinner with two parallel lists read by position. Items may be any object and are
     * shown through String.valueOf unless already text; icons may be a Drawable or a Bitmap.
     */
    public static class MaterialSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
        ArrayList<Object> items = new ArrayList<>();
        ArrayList<Object> icons = new ArrayList<>();
        public float textSize = 16;
        /**
         * Color fields use 0 to mean unset, so a zero color leaves the row layout's own color in
         * place.
         */
        public int textColor = 0;
        public int dropdownTextColor = 0;
        public int dropdownBackgroundColor = 0;
        public Typeface typeface = null;
        public boolean isRtl = false;
        /**
         * Combined with CENTER for dropdown rows in RTL mode.
         */
        public int gravity = Gravity.RIGHT;
        private LayoutInflater inflater;

        public MaterialSpinnerAdapter(Context context) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; rows are addressed by position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Styling is applied only to newly inflated rows; recycled ones are reused as they are
            // and only get new content.
            if (convertView == null) {
                convertView = inflater.inflate(
                        isRtl ? R.layout.ac_spinner_row_layout_rtl
                                : R.layout.ac_spinner_row_layout
                        , parent, false);
                TextView tv = convertView.findViewById(R.id.text);
                tv.setTextSize(textSize);
                if (textColor != 0) {
                    tv.setTextColor(textColor);
                }
                if (typeface != null) {
                    tv.setTypeface(typeface);
                }
            }
            TextView tv = convertView.findViewById(R.id.text);
            Object o = items.get(position);
            if (o instanceof CharSequence) {
                tv.setText((CharSequence) o);
            } else {
                tv.setText(String.valueOf(o));
            }
            ImageView iv = convertView.findViewById(R.id.icon);
            // If any entry has an icon, every row shows the icon view, and rows without one have
            // their image cleared so a recycled row shows no stale icon.
            if (hasIcon()) {
                Object icon = icons.get(position);
                if (icon == null) {
                    iv.setImageDrawable(null);
                } else if (icon instanceof Drawable) {
                    iv.setImageDrawable((Drawable) icon);
                } else if (icon instanceof Bitmap) {
                    iv.setImageBitmap((Bitmap) icon);
                }
            } else {
                iv.setVisibility(View.GONE);
            }

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(
                        isRtl ? R.layout.ac_spinner_row_layout_rtl
                                : R.layout.ac_spinner_row_layout, parent, false);
                TextView tv = convertView.findViewById(R.id.text);
                tv.setTextSize(textSize);
                // The dropdown color wins when set; otherwise the main text color is used, and if
                // both are 0 the layout default stays. Example: text red with dropdown 0 gives
                // red, and dropdown blue gives blue.
                if (textColor != 0 && dropdownTextColor == 0) {
                    tv.setTextColor(textColor);
                } else if (dropdownTextColor != 0) {
                    tv.setTextColor(dropdownTextColor);
                }
                if (typeface != null) {
                    tv.setTypeface(typeface);
                }
                if (dropdownBackgroundColor != 0) {
                    convertView.setBackgroundColor(dropdownBackgroundColor);
                }
            }
            TextView tv = convertView.findViewById(R.id.text);
            // In RTL mode gravity is set on every bind, not only when the row is inflated.
            if (isRtl) {
                tv.setGravity(Gravity.CENTER | gravity);
            }
            Object o = items.get(position);
            if (o instanceof CharSequence) {
                tv.setText((CharSequence) o);
            } else {
                tv.setText(String.valueOf(o));
            }
            ImageView iv = convertView.findViewById(R.id.icon);
            if (hasIcon()) {
                Object icon = icons.get(position);
                if (icon == null) {
                    iv.setImageDrawable(null);
                } else if (icon instanceof Drawable) {
                    iv.setImageDrawable((Drawable) icon);
                } else if (icon instanceof Bitmap) {
                    iv.setImageBitmap((Bitmap) icon);
                }
            } else {
                iv.setVisibility(View.GONE);
            }
            return convertView;
        }

        private boolean hasIcon() {
            // Scans the whole list, so a single non-null icon anywhere turns on the icon column
            // for all rows.
            for (int i = 0; i < icons.size(); i++) {
                if (icons.get(i) != null) {
                    return true;
                }
            }
            return false;
        }

    }
}
