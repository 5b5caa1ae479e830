/*
 * Fills each list row of players from the current cursor row, inflating the row layout from the
 * resource id given at construction. bindView sets the player image and the country image from ids
 * that PiiUtils returns, and sets the name and country text. Each optional field (age, special
 * role, role, batting, bowling) is shown only when its value is non-empty. For age, role, batting
 * and bowling, an empty value also hides a companion view with the same id plus a "1" suffix.
 */
package com.norvatra.android.worldcup;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class PlayersAdapter extends CursorAdapter {

    protected LayoutInflater mInflater;
    private int mResource;

    public PlayersAdapter(Context context, Cursor c, int layout) {

        // Passing true asks CursorAdapter to requery automatically when the cursor's content
        // changes.
        super(context, c, true);
        mInflater = LayoutInflater.from(context);
        mResource = layout;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // populate player image
        ImageView playerImage = (ImageView) view.findViewById(R.id.iv_player);
        // The player picture is chosen from the row's _id rather than from the name.
        int resource = PiiUtils.getPlayerResourceId(cursor.getInt(cursor.getColumnIndex("_id")));
        playerImage.setImageResource(resource);

        // Bind name of player
        TextView nameView = (TextView) view.findViewById(R.id.tv_name);
        nameView.setText(cursor.getString(cursor.getColumnIndex("name")));

        TextView countryView = (TextView) view.findViewById(R.id.tv_country);
        countryView.setText(cursor.getString(cursor.getColumnIndex("country")));

        TextView detailView = (TextView) view.findViewById(R.id.tv_age);
        String value = cursor.getString(cursor.getColumnIndex("age"));
        // Null and empty string both count as missing; the companion view is hidden or shown
        // together with the value, so a recycled row never keeps the visibility from an earlier
        // row.
        if (value == null || (value.length() == 0)) {
            detailView.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_age1)).setVisibility(View.GONE);
        } else {
            detailView.setText(value);
            detailView.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_age1)).setVisibility(View.VISIBLE);
        }

        detailView = (TextView) view.findViewById(R.id.tv_specialrole);
        value = cursor.getString(cursor.getColumnIndex("specialrole"));
        if (value == null || (value.length() == 0)) {
            detailView.setVisibility(View.GONE);
        } else {
            // Shown in brackets after the role, e.g. "captain" becomes " (captain)"; this field
            // has no companion view to toggle.
            detailView.setText(" (" + value + ")");
            detailView.setVisibility(View.VISIBLE);
        }

        detailView = (TextView) view.findViewById(R.id.tv_role);
        value = cursor.getString(cursor.getColumnIndex("role"));
        if (value == null || (value.length() == 0)) {
            detailView.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_role1)).setVisibility(View.GONE);
        } else {
            detailView.setText(value);
            detailView.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_role1)).setVisibility(View.VISIBLE);
        }

        detailView = (TextView) view.findViewById(R.id.tv_batting);
        value = cursor.getString(cursor.getColumnIndex("batting"));
        if (value == null || (value.length() == 0)) {
            detailView.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_batting1)).setVisibility(View.GONE);
        } else {
            detailView.setText(value);
            detailView.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_batting1)).setVisibility(View.VISIBLE);
        }

        detailView = (TextView) view.findViewById(R.id.tv_bowling);
        value = cursor.getString(cursor.getColumnIndex("bowling"));
        if (value == null || (value.length() == 0)) {
            detailView.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_bowling1)).setVisibility(View.GONE);
        } else {
            detailView.setText(value);
            detailView.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_bowling1)).setVisibility(View.VISIBLE);
        }
        // Populate the country drawable
        ImageView countryImage = (ImageView) view.findViewById(R.id.iv_country);
        // The flag image is looked up from the country text already shown in tv_country.
        resource = PiiUtils.getImageResource(cursor.getString(cursor.getColumnIndex("country")));
        countryImage.setImageResource(resource);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the ListView attaches the returned row itself.
        View view = mInflater.inflate(mResource, parent, false);
        return view;
    }

}
