// Stands in for the B4A runtime: ListView with the single-line and two-lines-and-bitmap rows.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private SingleLineLayout single;
	private TwoLinesAndBitmapLayout two;
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position)[3];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return row(items.get(position), parent.getContext());
		}
	};

	public static class SingleLineLayout {
		public LabelWrapper Label;
		int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public static class TwoLinesAndBitmapLayout {
		public LabelWrapper Label, SecondLabel;
		public ImageViewWrapper ImageView;
		int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ListView(ba.context));
		super.innerInitialize(ba, eventName, true);
		single = new SingleLineLayout();
		single.Label = label(ba, Common.DipToCurrent(5), 0, Common.DipToCurrent(50));
		single.itemHeight = Common.DipToCurrent(50);
		two = new TwoLinesAndBitmapLayout();
		two.ImageView = new ImageViewWrapper();
		two.ImageView.Initialize(ba, "");
		two.ImageView.SetLayout(Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(50), Common.DipToCurrent(50));
		two.Label = label(ba, Common.DipToCurrent(60), Common.DipToCurrent(5), Common.DipToCurrent(30));
		two.SecondLabel = label(ba, Common.DipToCurrent(60), Common.DipToCurrent(35), Common.DipToCurrent(25));
		two.SecondLabel.setTextSize(14);
		two.itemHeight = Common.DipToCurrent(60);
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position)[3]);
			}
		});
	}

	private static LabelWrapper label(BA ba, int left, int top, int height) {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		l.SetLayout(left, top, ViewGroup.LayoutParams.MATCH_PARENT, height);
		l.setTextSize(18);
		return l;
	}

	public SingleLineLayout getSingleLineLayout() {
		return single;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return two;
	}

	/**
	 * Only the two "2" add methods are defined in this stub; the B4A ListView also has
	 * AddSingleLine, AddTwoLines, AddTwoLinesAndBitmap, Clear and Size.
	 */
	public void AddSingleLine2(CharSequence text, Object value) {
		items.add(new Object[] { text, null, null, value, false });
		adapter.notifyDataSetChanged();
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		items.add(new Object[] { text1, text2, bitmap, value, true });
		adapter.notifyDataSetChanged();
	}

	/** Builds a row from the current template, so template changes apply to every row. */
	private View row(Object[] item, Context c) {
		boolean twoLines = (Boolean) item[4];
		BALayout row = new BALayout(c);
		row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, twoLines ? two.itemHeight : single.itemHeight));
		if (twoLines) {
			ImageView iv = new ImageView(c);
			copy(two.ImageView.getObject(), iv, row);
			iv.setImageBitmap((Bitmap) item[2]);
			row.addView(iv);
			row.addView(text(two.Label.getObject(), c, row, (CharSequence) item[0]));
			row.addView(text(two.SecondLabel.getObject(), c, row, (CharSequence) item[1]));
		} else
			row.addView(text(single.Label.getObject(), c, row, (CharSequence) item[0]));
		return row;
	}

	private static TextView text(TextView t, Context c, ViewGroup row, CharSequence s) {
		TextView v = new TextView(c);
		copy(t, v, row);
		v.setText(s);
		v.setTextColor(t.getTextColors());
		v.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
		v.setTypeface(t.getTypeface());
		v.setGravity(t.getGravity());
		return v;
	}

	private static void copy(View t, View v, ViewGroup row) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) t.getLayoutParams();
		v.setLayoutParams(new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
		Drawable bg = t.getBackground();
		if (bg != null && bg.getConstantState() != null)
			v.setBackground(bg.getConstantState().newDrawable());
		v.setVisibility(t.getVisibility());
	}
}
