// Stand-in for the multi-image-selector library's MultiImageSelectorActivity (not served by a registry). It lists
// the device's images from MediaStore, newest first, in a grid built in code. In mode 0 a tap returns that one
// image; in mode 1 (multi) taps mark up to max_select_count images (default_list arrives marked) and "完成"
// returns them. The chosen paths go back in the extra select_result. No camera tile is offered.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {

    private static final int MODE_SINGLE = 0;

    private final List<String> images = new ArrayList<String>();
    private ArrayList<String> selected;
    private int maxCount;
    private int mode;
    private int tileSize;
    private Button btnDone;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        // The library's show_camera extra is not read here, while the library shows a camera tile
        // unless that extra is false.
        mode = getIntent().getIntExtra("select_count_mode", 1);
        selected = getIntent().getStringArrayListExtra("default_list");
        if (selected == null) {
            selected = new ArrayList<String>();
        }
        // The query runs on the main thread inside onCreate, and every image goes into one grid,
        // while the library loads in the background and lets the user switch between folders.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        tileSize = getResources().getDisplayMetrics().widthPixels / 3;
        setContentView(buildView());
        updateDone();
    }

    private View buildView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        btnDone = new Button(this);
        btnDone.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        bar.addView(btnDone);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tileSize / 2));

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(MultiImageSelectorActivity.this);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setLayoutParams(new AbsListView.LayoutParams(tileSize, tileSize));
                }
                String path = images.get(position);
                // Each bound tile decodes its thumbnail on the main thread with no cache, where
                // the library hands this work to an image loading library.
                view.setImageBitmap(thumbnail(path));
                // a marked image gets an orange frame
                boolean marked = selected.contains(path);
                view.setBackgroundColor(marked ? Color.rgb(0xFF, 0x90, 0x00) : Color.TRANSPARENT);
                int frame = marked ? tileSize / 16 : 0;
                view.setPadding(frame, frame, frame, frame);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(images.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void onImageClick(String path) {
        if (mode == MODE_SINGLE) {
            ArrayList<String> one = new ArrayList<String>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        btnDone.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", paths);
        setResult(RESULT_OK, data);
        finish();
    }

    // the image decoded at about the tile's size
    private Bitmap thumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, tileSize));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
