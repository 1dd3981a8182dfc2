package com.dramebex.lcp.messenger.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramebex.lcp.messenger.R;
import com.wefika.flowlayout.FlowLayout;

public class TileView extends RelativeLayout {

    /**
     * Tile that opens the given activity when clicked.
     */
    public TileView(final Activity context, String Icon, String Name, boolean isActive, final Class tileClass, int enabledColorID, int disabledColorID) {
        super(context);
        View view = initTile(context, Icon, Name, isActive, enabledColorID, disabledColorID);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, tileClass);
                context.startActivity(mIntent);
            }
        });


    }


    /**
     * Tile that reports clicks and long clicks to the given callback.
     */
    public TileView(final Activity context, String Icon, String Name, boolean isActive, final TileCallback mTileCallback,
                    int enabledColorID, int disabledColorID) {
        super(context);
        View view = initTile(context, Icon, Name, isActive, enabledColorID, disabledColorID);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTileCallback.clicked();
            }
        });
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mTileCallback.longClicked();
                return true;
            }
        });


    }

    private CardView card;
    private TextView available;
    private boolean isEnabled;

    private int enabledColor;
    private int disabledColor;
    private View initTile(Activity context, String icon, String name, boolean isActive, int enabledColorID, int disabledColorID) {

        enabledColor = enabledColorID;
        disabledColor = disabledColorID;
        isEnabled = isActive;

        View view = inflate(context, R.layout.tile_layout, this);
        TextView tileIcon = (TextView) findViewById(R.id.tileIcon);
        TextView tileName = (TextView) findViewById(R.id.tileName);
        available = (TextView) findViewById(R.id.available);
        tileIcon.setText(icon);
        tileName.setText(name);


        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(170, 200);
        view.setLayoutParams(lp);
        card = (CardView) findViewById(R.id.card);
        setEnabled(isActive);
        return view;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        isEnabled = enabled;
        if (enabled) {
            card.setCardBackgroundColor(getResources().getColor(enabledColor));
            available.setText("{cmd_checkbox_marked_circle_outline}");

        } else {
            card.setCardBackgroundColor(getResources().getColor(disabledColor));
            available.setText("{cmd_close_circle_outline}");
        }
    }
}
