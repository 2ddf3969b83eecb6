package com.prilarix.gl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.prilarix.RateJar.DownPhoto;

public class mmGridview extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, DownPhoto.games));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position indexes the same list the adapter displays.
				Uri localUri = Uri.parse("market://details?id=" + DownPhoto.games.get(position));
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, localUri));
				} catch (Exception e) {
				}
			}
		});
		setContentView(grid);
	}
}
