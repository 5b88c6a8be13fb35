/*
 * Renders feed entries as news rows with a title, a date prefixed by "on", the description text
 * and an optional image. The description's first tag is removed from the shown text. If that tag
 * carries src="...", the quoted value is handed to BitmapConvert together with the row's
 * ImageView.
 */
package com.pelvevio.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevio.baseclass.BitmapConvert;
import com.pelvevio.baseclass.RSSItem;
import com.pelvevio.vezarateghtesad.R;

import java.util.List;

public class RSSAdapter extends ArrayAdapter<RSSItem>{

    private List<RSSItem> objects = null;
    Context c;

    /**
     * The list is kept as given, and a null list makes the adapter report zero rows and return
     * null items.
     */
    public RSSAdapter(Context context, int textviewid, List<RSSItem> objects) {

        super(context, textviewid, objects);

        this.c = context;
        this.objects = objects;

    }

    @Override
    public int getCount() {

        return ((null != objects) ? objects.size() : 0);

    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public RSSItem getItem(int position) {

        return ((null != objects) ? objects.get(position) : null);

    }

    @Override
    public View getView(int position,View v, ViewGroup parent) {

        View view = v;

        // A recycled row is reused as it is; only when none is offered is row_news inflated
        // through the context's layout inflater service.
        if (null == view) {

            LayoutInflater vi = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.row_news, null);

        }

        RSSItem data = objects.get(position);

        if (null != data) {

            TextView title = (TextView) view.findViewById(R.id.RowNewsTitle);
            TextView date = (TextView) view.findViewById(R.id.RowNewsDate);
            TextView description = (TextView) view.findViewById(R.id.RowNewsDes);
            ImageView image = (ImageView) view.findViewById(R.id.RowNewsImage);

            title.setText(data.title);
            date.setText("on " + data.date);

            // Strip the leading image tag from the description
            String desc=data.description;
            // When the text has no '<', or its first '>' comes before the first '<', the
            // description is shown unchanged and no image is requested.
            int indx1=desc.indexOf("<");
            int indx2=desc.indexOf(">");
            // The text after the first tag is kept; the image loads only when that tag has a
            // quoted src.
            if((indx1>=0)&&(indx2>indx1))
            {
                // Worked case: for the description <img src="p.jpg">Body, indx1 is 0 and indx2 is
                // 16, so substr1 is the whole tag and desc becomes Body. "src=" sits at 5 in
                // substr1, and skipping 5 characters (src=") leaves p.jpg">, whose first quote at
                // 5 yields p.jpg.
                String substr1=desc.substring(indx1, indx2+1);
                int indx3=substr1.indexOf("src=");
                desc=desc.substring(indx2+1);

                if(indx3>=0)
                {
                    substr1=substr1.substring(indx3+5);
                    int indx4=substr1.indexOf("\"");
                    if(indx4>=0)
                    {
                        String imgurl=substr1.substring(0, indx4);
                        new BitmapConvert(image).execute(imgurl);
                    }
                }
            }
            description.setText(desc);

        }

        return view;

    }

}
