/*
 * Builds two-line rows for a ListView from parallel arrays of titles and descriptions. Row i shows
 * title i above description i. The count and getItem come from the titles array alone, and the id
 * is the position.
 */
package com.pelvevio.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvevio.vezarateghtesad.R;

public class ManagerListAdapter extends BaseAdapter {

    private String[] listManagerTitle;
    private String[] listManagerDes;
    Context c;
    LayoutInflater inflater;

    /**
     * Both arrays are read at the same position. The descriptions array must therefore be at least
     * as long as the titles array, or getView throws ArrayIndexOutOfBoundsException.
     */
    public ManagerListAdapter(LayoutInflater inflater, Context context, String[] lstManagerTitle,String[] lstManagerDes) {
        listManagerTitle = lstManagerTitle;
        listManagerDes = lstManagerDes;
        c = context;
        this.inflater = inflater;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder view = new ViewHolder();

        // Each call inflates a fresh row_manager view, and the holder with both TextViews is kept
        // as the row's tag.
        View rowView = inflater.inflate(R.layout.row_manager, null);
        view.RowManagerTitle = (TextView) rowView.findViewById(R.id.RowManagerTitle);
        view.RowManagerTitle.setText(listManagerTitle[position]);
        view.RowManagerDes = (TextView) rowView.findViewById(R.id.RowManagerDes);
        view.RowManagerDes.setText(listManagerDes[position]);

        rowView.setTag(view);

        return rowView;
    }

    @Override
    public int getCount() {
        return listManagerTitle.length;
    }

    @Override
    public Object getItem(int position) {
        return listManagerTitle[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        public TextView RowManagerDes;
        public TextView RowManagerTitle;
    }

}
