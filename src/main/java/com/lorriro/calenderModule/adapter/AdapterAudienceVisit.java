/*
 * Shows a JSONArray of audience members, one row each with a round profile picture, a name and a
 * going-status label. The check flag chooses which JSON key supplies the name and hides the status
 * label; otherwise the label shows the text from returnName. Picasso loads the picture, with a
 * default user icon while loading and on failure.
 */
package com.lorriro.calenderModule.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorriro.calenderModule.utill.CircleImageView1;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterAudienceVisit extends BaseAdapter
{
    private Activity context;
    private JSONArray data;
    private LayoutInflater inflater = null;
    /**
     * When true, names come from the "User" key and the status label is hidden; when false, names
     * come from "name" and the status is shown.
     */
    Boolean check;

    public AdapterAudienceVisit(Activity act, JSONArray arData, Boolean check)
    {
        this.data = arData;
        this.context = act;
        this.check = check;

        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return data.length();
    }

    @Override
    public Object getItem(int position)
    {
        return data.optJSONObject(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        JSONObject jsonObject;
        if (convertView == null)
        {
            // Inflated without a parent, and reused as it is when a recycled row is passed in.
            row = inflater.inflate(R.layout.element_audience_visit, null);
        }
        CircleImageView1 cvElementAudienceVisit = row.findViewById(R.id.cvElementAudienceVisit);
        TextView etElementAudienceVisitName = row.findViewById(R.id.etElementAudienceVisitName);
        TextView etElementAudienceVisitCityName = row.findViewById(R.id.etElementAudienceVisitCityName);
        TextView tvElementAudienceVisitSelected = row.findViewById(R.id.tvElementAudienceVisitSelected);
        jsonObject = data.optJSONObject(position);
        if (check)
        {
            tvElementAudienceVisitSelected.setVisibility(View.GONE);
            etElementAudienceVisitName.setText(jsonObject.optString("User"));
        }
        else
        {
            etElementAudienceVisitName.setText(jsonObject.optString("name"));
        }
        // The city line is hidden on every row.
        etElementAudienceVisitCityName.setVisibility(View.GONE);
        // The status text is set even when check has hidden the label.
        tvElementAudienceVisitSelected.setText(returnName(jsonObject.optInt("going_status")));
        // Any exception from building the image request is printed and ignored, so the row is
        // still returned with its text.
        try
        {
            // Picasso rejects an empty path, so a blank profile_pic is passed as null, and the
            // placeholder icon is shown instead of a picture.
            RequestCreator requestCreator = Picasso.with(context)
                    .load(jsonObject.optString("profile_pic").trim().isEmpty()
                            ? null : jsonObject.optString("profile_pic"));
            requestCreator.error(R.drawable.ic_user_class);
            requestCreator.placeholder(R.drawable.ic_user_class);
            requestCreator.into(cvElementAudienceVisit);
        }
        catch (
                Exception e)
        {
            e.printStackTrace();
        }

        return row;
    }

    // Maps a going status code to its label; unknown codes count as "yes"
    public String returnName(int pos)
    {
        // optInt gives 0 when going_status is missing or not a number, which falls to the default
        // and shows the yes label; 2 shows maybe and 3 shows no.
        switch (pos) {
            case 1:
                return context.getString(R.string.audienceStatusYes);
            case 2:
                return context.getString(R.string.audienceStatusMaybe);
            case 3:
                return context.getString(R.string.audienceStatusNo);
            default:
                return context.getString(R.string.audienceStatusYes);
        }
    }
}
