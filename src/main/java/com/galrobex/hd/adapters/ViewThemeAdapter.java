/*
 * Pages through a list of displayable themes, showing each theme's preview image as one ViewPager
 * page. instantiateItem inflates an ImageView, adds it to the pager and returns that same view as
 * the page key. That is why isViewFromObject can compare the view with the key directly, and why
 * destroyItem can remove the key as a view.
 */
package com.galrobex.hd.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galrobex.hd.R;
import com.galrobex.hd.weather.vo.Displayable;

import java.util.List;

import junit.framework.Assert;

public class ViewThemeAdapter extends PagerAdapter {

	private final LayoutInflater inflater;
	private final List<Displayable> list;

	public ViewThemeAdapter(Context context, List<Displayable> list) {
		// A null list fails here with a JUnit assertion error instead of later in getCount.
		Assert.assertNotNull(list);
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}
	
	@Override
	public Object instantiateItem(View theCollection, int thePosition) {
		Displayable theme = list.get(thePosition);
		ImageView imageView = (ImageView) inflater .inflate(R.layout.item_image, null);
		imageView.setImageResource(theme.getPreview());
		((ViewPager) theCollection).addView(imageView, 0);
		return imageView;
	}
	
	@Override
    public void destroyItem(View theCollection, int position, Object view) {
		((ViewPager) theCollection).removeView((ImageView) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
	
}
