/*
 * Collapsible help entry: a title button above two text views, filled from the ihp_a_title,
 * ihp_b_text1 and ihp_c_text2 attributes. The layout is inflated into this vertical LinearLayout,
 * and title clicks go to PagerClickListener. setExpanded switches the arrow icon and the
 * visibility of the two texts.
 */
package cn.calvito.jmwifi.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvito.publicble.R;

public class ItemOfHelpPager extends LinearLayout {

    private Button titleButton;
    private TextView contentText1, contentText2;

    /**
     * Starts true; setExpanded stores the opposite of the state it applies, so after
     * setExpanded(true) this is false.
     */
    boolean expanded = true;

    public ItemOfHelpPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemOfHelpPager);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_help_item, this, true);
        titleButton = (Button) findViewById(R.id.btn_item_help);
        contentText1 = (TextView) findViewById(R.id.tv_item_help_1);
        contentText2 = (TextView) findViewById(R.id.tv_item_help_2);
        titleButton.setText(typedArray.getString(R.styleable.ItemOfHelpPager_ihp_a_title));
        contentText1.setText(typedArray.getString(R.styleable.ItemOfHelpPager_ihp_b_text1));
        contentText2.setText(typedArray.getString(R.styleable.ItemOfHelpPager_ihp_c_text2));

        titleButton.setOnClickListener(new PagerClickListener(this));
    }

    public void setExpanded(boolean expanded) {
        this.expanded = !expanded;
        Resources res = getResources();
        Drawable left = res.getDrawable(R.drawable.arrow);
        Drawable down = res.getDrawable(R.drawable.arrow_down);
        if (expanded) { // 展开
            // setCompoundDrawables draws nothing without bounds, so each arrow is sized to its
            // minimum width and height first.
            down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
            titleButton.setCompoundDrawables(null, null, down, null);
            contentText1.setVisibility(View.VISIBLE);
            // The second text is shown only when its text is not equal to the empty string, so an
            // empty second paragraph stays hidden.
            if (!contentText2.getText().equals(""))
                contentText2.setVisibility(View.VISIBLE);
        } else { // 折叠
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            titleButton.setCompoundDrawables(null, null, left, null);
            contentText1.setVisibility(View.GONE);
            contentText2.setVisibility(View.GONE);
        }
    }
}
