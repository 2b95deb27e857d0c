// Stand-in for the B4A runtime's ListViewWrapper, written for this project: a list of single-line
// or two-lines-and-bitmap rows, styled by the two item layouts, raising
// "eventName_itemclick(position, value)".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Item> items = new ArrayList<Item>();
	private SingleLineLayout singleLine;
	private TwoLinesAndBitmapLayout twoLines;
	private BaseAdapter adapter;

	private static class Item {
		String text, text2;
		Bitmap bitmap;
		Object value;
		boolean single;
	}

	/** The look of a single-line row: its label is the prototype of each row's label. */
	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
		/**
		 * B4A's SingleLineLayout lets ItemHeight be read and set, but this stub keeps it private
		 * at 50 dip; the two-line layout below has a getter and setter for it.
		 */
		private int itemHeight = Common.DipToCurrent(50);

		SingleLineLayout(Context context) {
			Label.setObject(new TextView(context));
			Label.SetLayout(Common.DipToCurrent(5), 0, 0, itemHeight);
		}
	}

	/** The look of a two-lines-and-bitmap row. */
	public static class TwoLinesAndBitmapLayout {
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
		public ImageViewWrapper ImageView = new ImageViewWrapper();
		private int itemHeight = Common.DipToCurrent(60);

		TwoLinesAndBitmapLayout(Context context) {
			Label.setObject(new TextView(context));
			SecondLabel.setObject(new TextView(context));
			ImageView.setObject(new ImageView(context));
			ImageView.SetLayout(Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(40), Common.DipToCurrent(40));
			Label.SetLayout(Common.DipToCurrent(50), 0, 0, Common.DipToCurrent(30));
			SecondLabel.SetLayout(Common.DipToCurrent(50), Common.DipToCurrent(30), 0, Common.DipToCurrent(30));
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	@Override
	public void Initialize(BA ba, String eventName) {
		final Context context = ba.activityBA().context;
		singleLine = new SingleLineLayout(context);
		twoLines = new TwoLinesAndBitmapLayout(context);
		adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position).value;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				return row(context, items.get(position), parent.getWidth());
			}
		};
		ListView lv = new ListView(context);
		lv.setAdapter(adapter);
		setObject(lv);
		final String itemClick = eventName.toLowerCase(BA.cul) + "_itemclick";
		lv.setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(lv, itemClick, position, items.get(position).value));
	}

	private View row(Context context, Item item, int width) {
		BALayout row = new BALayout(context);
		if (item.single) {
			row.setLayoutParams(new ListView.LayoutParams(width, singleLine.itemHeight));
			add(row, label(context, singleLine.Label, item.text), singleLine.Label, width);
		} else {
			row.setLayoutParams(new ListView.LayoutParams(width, twoLines.itemHeight));
			ImageView image = new ImageView(context);
			image.setImageBitmap(item.bitmap);
			add(row, image, twoLines.ImageView, width);
			add(row, label(context, twoLines.Label, item.text), twoLines.Label, width);
			add(row, label(context, twoLines.SecondLabel, item.text2), twoLines.SecondLabel, width);
		}
		return row;
	}

	private static TextView label(Context context, LabelWrapper prototype, String text) {
		TextView p = prototype.getObject();
		TextView t = new TextView(context);
		t.setText(text);
		t.setTextColor(p.getTextColors());
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, p.getTextSize());
		t.setGravity(p.getGravity());
		t.setVisibility(p.getVisibility());
		return t;
	}

	/** Places a row view where its prototype stands; a prototype with no width reaches the row's right edge. */
	private static void add(BALayout row, View view, ViewWrapper<?> prototype, int rowWidth) {
		int w = prototype.getWidth() > 0 ? prototype.getWidth() : rowWidth - prototype.getLeft();
		row.addView(view, new BALayout.LayoutParams(prototype.getLeft(), prototype.getTop(), w, prototype.getHeight()));
	}

	public void AddSingleLine2(String text, Object value) {
		Item item = new Item();
		item.text = text;
		item.value = value;
		item.single = true;
		items.add(item);
		adapter.notifyDataSetChanged();
	}

	public void AddTwoLinesAndBitmap2(String text1, String text2, Bitmap bitmap, Object value) {
		Item item = new Item();
		item.text = text1;
		item.text2 = text2;
		item.bitmap = bitmap;
		item.value = value;
		items.add(item);
		adapter.notifyDataSetChanged();
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLines;
	}
}
