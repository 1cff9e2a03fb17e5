/*
 * Builds one row view per settings entry, picking the layout from the entry's id. Id 1 gets a
 * brightness seek bar, id 4 gets a row that opens AboutActivity when tapped, and any other id gets
 * a three-way radio group. Every user change goes through setProgress, which writes the value into
 * the Set and into Configure.homeset at the same index, so the list given here and
 * Configure.homeset must line up by position.
 */
package com.example.yiwuyou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.yiwuyou.bean.Set;
import com.example.yiwuyou.ui.AboutActivity;
import com.example.yiwuyou.ui.R;
import com.example.yiwuyou.util.Configure;

import java.util.List;

/**
 * 设置界面的列表：屏幕亮度、流量模式、字体大小、关于
 */
public class DesignAdapter extends BaseAdapter {

	private Context context;
	private List<Set> list;
	/**
	 * Its window receives brightness changes, while the plain context is used only to inflate rows
	 * and start AboutActivity.
	 */
	private Activity activity;

	public DesignAdapter(Context context, List<Set> list, Activity activity) {
		this.context = context;
		this.list = list;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so each call inflates a fresh row and wires new listeners.
		final Set set = list.get(position);
		View view;
		switch (set.getId()) {
		case 1:// 屏幕亮度
			view = LayoutInflater.from(context).inflate(R.layout.set_light_item, null);
			SeekBar light_seek = (SeekBar) view.findViewById(R.id.light_seek);
			// Restores the stored level so the bar matches the saved setting when the row is
			// rebuilt.
			light_seek.setProgress(set.getProgress());
			light_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Records the value before applying it, so a save picks up the latest level
					// even while the thumb is still moving.
					setProgress(position, set, progress);
					WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
					// Divides by 100, so progress 50 becomes 0.5f and progress 0 becomes 0.0f.
					lp.screenBrightness = progress / 100f;
					activity.getWindow().setAttributes(lp);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			break;
		case 4:// 关于
			view = LayoutInflater.from(context).inflate(R.layout.set_gy_item, null);
			((TextView) view.findViewById(R.id.bt_set2)).setText(set.getSelect2());
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.startActivity(new Intent(context, AboutActivity.class));
				}
			});
			break;
		default:// 流量模式、字体大小：三选一
			view = LayoutInflater.from(context).inflate(R.layout.set_ms_item, null);
			RadioButton bt_set1 = (RadioButton) view.findViewById(R.id.bt_set1);
			RadioButton bt_set2 = (RadioButton) view.findViewById(R.id.bt_set2);
			RadioButton bt_set3 = (RadioButton) view.findViewById(R.id.bt_set3);
			bt_set1.setText(set.getSelect1());
			bt_set2.setText(set.getSelect2());
			bt_set3.setText(set.getSelect3());
			// Checks are made before the listener is attached, so restoring the stored choice does
			// not write back through setProgress. Progress 2 selects the second button, 3 selects
			// the third, and any other value, including 0, selects the first.
			if (set.getProgress() == 2) {
				bt_set2.setChecked(true);
			} else if (set.getProgress() == 3) {
				bt_set3.setChecked(true);
			} else {
				bt_set1.setChecked(true);
			}
			((RadioGroup) bt_set1.getParent()).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Maps the checked button to the option number 1, 2 or 3, the same numbering
					// used when the rows are restored.
					switch (checkedId) {
					case R.id.bt_set1:
						setProgress(position, set, 1);
						break;
					case R.id.bt_set2:
						setProgress(position, set, 2);
						break;
					case R.id.bt_set3:
						setProgress(position, set, 3);
						break;
					}
				}
			});
			break;
		}
		((TextView) view.findViewById(R.id.tv_setname)).setText(set.getsName());
		// The name label is set after the switch because all three layouts carry tv_setname.
		return view;
	}

	// 记下选择，DesignActivity 保存时从 Configure.homeset 读取
	private void setProgress(int position, Set set, int progress) {
		set.setProgress(progress);
		// Replaces the element at the same index, so Configure.homeset needs at least position + 1
		// entries or List.set throws.
		Configure.homeset.set(position, set);
	}
}
