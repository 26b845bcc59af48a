/*
 * Feeds a list of hourly forecast entries into a list view, alternating two row layouts by
 * position. getView inflates a row only when no view is offered for reuse. It caches the row's
 * icon, time and temperature views in a ViewHolder kept as the row's tag, then fills them from the
 * entry at that position. The temperature text uses the Fahrenheit or Celsius value, according to
 * the unit read from settings on every getView call.
 */
package com.galrobex.hd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrobex.hd.R;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.settings.SettingsUnit;
import com.galrobex.hd.weather.IconHolder;
import com.galrobex.hd.weather.vo.PremiumWeather.Hourly;

import java.util.List;

public class HourliesAdapter extends BaseAdapter {
	private static final int LEFT_TYPE = 1;
	private static final int RIGHT_TYPE = 2;
	private final LayoutInflater inflater;
	private final List<Hourly> list;

	public HourliesAdapter(Context theContext, List<Hourly> theList) {
		this.inflater = LayoutInflater.from(theContext);
		this.list = theList;
	}

	@Override
    public int getItemViewType(int position) {
        // Even positions use the left layout and odd ones the right, e.g. position 4 gives
        // LEFT_TYPE and position 5 gives RIGHT_TYPE; because the list reuses views per type, a
        // recycled view has the layout that matches its position.
        return position % 2 == 0 ? LEFT_TYPE : RIGHT_TYPE;
    }

	@Override
	public int getViewTypeCount() {
		// view types are LEFT_TYPE and RIGHT_TYPE, both must be below this count
		return RIGHT_TYPE + 1;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int thePosition) {
		return list.get(thePosition);
	}

	@Override
	public long getItemId(int thePosition) {
		// The position doubles as the id, so ids are unique only within the current list.
		return thePosition;
	}

	@Override
	public View getView(int thePosition, View theConvertView, ViewGroup theParent) {
		View resultView = theConvertView;
		ViewHolder holder;
		int type = getItemViewType(thePosition);
		
		// A null view means there is nothing to reuse: inflate the layout for this type and look
		// up its three child views once, storing them in the tag so that later reuse skips
		// findViewById.
		if (resultView == null) {
			holder = new ViewHolder();
			switch (type) {
			case LEFT_TYPE:
				resultView = inflater.inflate(R.layout.item_left_hourly_row, null);
				break;
			case RIGHT_TYPE:
				resultView = inflater.inflate(R.layout.item_right_hourly_row, null);
				break;
			}
			holder.imgIcon = (ImageView) resultView.findViewById(R.id.imgIcon);
			holder.txtTime = (TextView) resultView.findViewById(R.id.txtTime);
			holder.txtTemp= (TextView) resultView.findViewById(R.id.txtTemp);
			resultView.setTag(holder);
		} else {
			holder = (ViewHolder) resultView.getTag();
		}
		
		final Hourly item = (Hourly) getItem(thePosition);
		holder.imgIcon.setImageResource(IconHolder.INSTANCE.getWeatherIcon(item.getWeatherIconUrl()));
		
		final String time = item.getFormattedTime();
		holder.txtTime.setText(time);
		
		final Context context = inflater.getContext();
		final SettingsUnit settingsUnit = SettingsPref.getWeatherUnit(context);
		// For an entry with a Celsius value of 21 and the description Sunny, the Celsius branch
		// builds 21, then the degree sign string, a space and Sunny.
		if(settingsUnit == SettingsUnit.FARENHEIT) {
			holder.txtTemp.setText(new StringBuilder()
					.append(item.getTemp_F())
					.append(context.getString(R.string.sign_degree))
					.append(" ")
					.append(item.getWeatherDesc())
					.toString());
		} else if(settingsUnit == SettingsUnit.CELSIUS) {
			holder.txtTemp.setText(new StringBuilder()
					.append(item.getTemp_C())
					.append(context.getString(R.string.sign_degree))
					.append(" ")
					.append(item.getWeatherDesc())
					.toString());
		}
		
		return resultView;
	}

	private static final class ViewHolder  {
		ImageView imgIcon;
		TextView txtTime;
		TextView txtTemp;
	}
}
