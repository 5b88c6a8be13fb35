/*
 * Supplies a ListView with one single-text row for each string in the array given at construction.
 * The count, the item and the id all come from that array, and the id is simply the position.
 */
package com.pelvevio.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvevio.vezarateghtesad.R;

public class ListAdapter extends BaseAdapter {
    private String[] list;
    Context c;
    LayoutInflater inflater;



    /**
     * The array is stored as passed, and a null array makes getCount throw a NullPointerException.
     */
    public ListAdapter(LayoutInflater inflater, Context context, String[] lst) {
        list = lst;
        c = context;
        this.inflater = inflater;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder view = new ViewHolder();

        // Each call inflates a new row from row_list, fills its MenuTitle text and keeps the
        // holder as the row's tag.
        View rowView = inflater.inflate(R.layout.row_list, null);
        view.txtView = (TextView) rowView.findViewById(R.id.MenuTitle);
        view.txtView.setText(list[position]);

        rowView.setTag(view);

        return rowView;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        public TextView txtView;
    }

}
