/*
 * Hosts the photo editor. onCreate loads the photo and wires the buttons. The effects, filters and
 * emoji buttons swap the list shown in the horizontal RecyclerView, and a cell click either sets
 * the overlay or, for a category, fills the GridView through StickerGridAdapter. Sticker bitmaps
 * are read from assets by loadAsset. saveImage renders editArea and everything inside it.
 */
package com.lorrarex.sweetsnap.beauty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorrarex.sweetsnap.beauty.model.StickerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Editor for the cropped photo that arrives as the "uri" extra. Effects and filters lay an overlay
 * on it, emoji add stickers, and Done writes the result and opens Main2Activity on it.
 */
public class MainActivity extends AppCompatActivity {
    /** cross_mark comes first in each overlay list and clears bgEffect. */
    private static final List<StickerItem> EFFECTS = Arrays.asList(new StickerItem(R.drawable.cross_mark, null),
            new StickerItem(R.drawable.effect1, null), new StickerItem(R.drawable.effect2, null));
    /**
     * Laid out like EFFECTS, so position 0 clears the overlay and filter1 sits at position 1, as
     * MainActivityTest relies on.
     */
    private static final List<StickerItem> FILTERS = Arrays.asList(new StickerItem(R.drawable.cross_mark, null),
            new StickerItem(R.drawable.filter1, null), new StickerItem(R.drawable.filter2, null));
    /** Each category names its folder in assets. */
    private static final List<StickerItem> EMOJI = Arrays.asList(new StickerItem(R.drawable.emoji_hearts, "hearts"),
            new StickerItem(R.drawable.emoji_stars, "stars"));

    /**
     * Package-private so the listener classes and tests in this package can reach them.
     */
    GridView gridView;
    StickerGridAdapter gridAdapter;
    ViewGroup stickersView;
    ImageView tagImage;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.gridView);
        stickersView = findViewById(R.id.stickersView);
        tagImage = findViewById(R.id.tagImage);
        recyclerView = findViewById(R.id.recyclerView);
        // Horizontal so the items form one row; onCreateViewHolder sizes each cell from the row's
        // height.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // If the uri can't be opened, the IOException is printed, the photo stays empty and
        // onCreate still goes on; an undecodable stream gives a null bitmap, which also leaves it
        // empty.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getParcelableExtra("uri"))) {
            ((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        findViewById(R.id.effects).setOnClickListener(new MainActivityFirstClickListener(this));
        findViewById(R.id.filters).setOnClickListener(new MainActivitySecondClickListener(this));
        findViewById(R.id.emoji).setOnClickListener(new MainActivityThirdClickListener(this));
        findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.done).setOnClickListener(new DoneClickListener(this));
        tagImage.setOnClickListener(new HideHintClickListener(this));
        AdView adView = findViewById(R.id.ad_view);
        adView.setAdListener(new MainActivityAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each call builds a new adapter over the shared static list, which replaces the previous row;
     * this class never changes the lists.
     */
    final void showEffectStickers() {
        recyclerView.setAdapter(new StickerRecyclerAdapter(this, EFFECTS));
    }

    final void showFilterStickers() {
        recyclerView.setAdapter(new StickerRecyclerAdapter(this, FILTERS));
    }

    final void showEmojiStickers() {
        recyclerView.setAdapter(new StickerRecyclerAdapter(this, EMOJI));
    }

    /**
     * Draws the photo with its overlay and stickers into a PNG in DCIM/Camera, which the
     * FileProvider shares, then opens the preview on it.
     */
    final void saveImage() {
        // editArea must already be laid out: createBitmap throws IllegalArgumentException for a
        // zero width or height, and that is not an IOException.
        View editArea = findViewById(R.id.editArea);
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the view and all its children, so the photo, the overlay and the stickers
        // inside editArea all land in the bitmap.
        editArea.draw(new Canvas(bitmap));
        try {
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            // createTempFile puts random digits between prefix and suffix, giving
            // IMG_<millis>_<digits>.png. It throws IOException when DCIM/Camera is missing, so
            // then nothing is written and no preview opens.
            File imageFile = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".png", storageDir);
            // The stream is closed before Main2Activity starts, so the preview reads a complete
            // file; PNG ignores the quality value.
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            startActivity(new Intent(this, Main2Activity.class).putExtra("path", imageFile.getAbsolutePath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a bitmap from assets, or returns null when it can't be read.
     */
    static Bitmap loadAsset(Context context, String path) {
        // Paths are relative to assets, such as stars/2.png; callers get null for a file that
        // can't be opened and also for one decodeStream can't decode.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The row under the photo. A cell with a category opens its stickers; any other sets its overlay.
     */
    static class StickerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final MainActivity activity;
        final List<StickerItem> items;

        StickerRecyclerAdapter(MainActivity activity, List<StickerItem> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is a square whose side is the row's height at the time the cell is made.
            ImageView cell = new ImageView(activity);
            cell.setLayoutParams(new RecyclerView.LayoutParams(parent.getHeight(), parent.getHeight()));
            // ViewHolder is abstract, hence the empty anonymous subclass; it needs no fields
            // because binding sets everything on itemView.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders are reused, so a new listener carrying the current position is set on every
            // bind. With EFFECTS, position 0 is cross_mark, whose null category gives it a
            // BackgroundEffectClickListener.
            StickerItem item = items.get(position);
            ((ImageView) holder.itemView).setImageResource(item.drawableRes);
            if (item.category != null) {
                holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
            } else {
                holder.itemView.setOnClickListener(new BackgroundEffectClickListener(this, position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * The stickers of one category: cell n shows assets/<category>/n.png.
     */
    class StickerGridAdapter extends BaseAdapter {
        final MainActivity activity;
        final String category;
        int logCounter;
        private int count;

        StickerGridAdapter(MainActivity activity, String category, int logCounter) {
            this.activity = activity;
            this.category = category;
            this.logCounter = logCounter;
            try {
                // The count is the number of entries in assets/<category>; on IOException it stays
                // 0 and the grid is empty.
                count = activity.getAssets().list(category).length;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Position 2 of stars gives stars/2.png, so the files must be named 0.png up to
            // count-1.png; for a missing number loadAsset returns null and the cell is blank.
            return category + "/" + position + ".png";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell gets both its bitmap and its listener set again, so it never keeps
            // the previous position's sticker.
            ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(activity);
            cell.setImageBitmap(loadAsset(activity, (String) getItem(position)));
            cell.setOnClickListener(new StickerItemClickListener(this, position));
            return cell;
        }
    }
}
