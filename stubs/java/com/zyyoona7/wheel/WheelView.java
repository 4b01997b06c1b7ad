/* Stand-in for the zyyoona7 WheelView library (com.zyyoona7.wheel, not served here): a wheel of data items on top of NumberPicker, with its selection/scroll listeners and click sound. */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    /**
     * onWheelScroll is never called by this stub, unlike the library, which reports the scroll
     * offset while the wheel moves.
     */
    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        /** 0 idle, 1 dragged, 2 settling. */
        void onWheelScrollStateChanged(int state);
    }

    private List<T> data = new ArrayList<>();
    private OnItemSelectedListener<T> onItemSelectedListener;
    private OnWheelChangedListener onWheelChangedListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private boolean cyclic;
    private boolean soundEffect;
    private float playVolume = 1f;
    private SoundPool soundPool;
    private int soundId;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            playSound();
            if (onWheelChangedListener != null) onWheelChangedListener.onWheelItemChanged(oldVal, newVal);
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) notifySelected();
        });
        setOnScrollListener((view, state) -> {
            scrollState = state;
            if (onWheelChangedListener != null) onWheelChangedListener.onWheelScrollStateChanged(state);
            if (state == OnScrollListener.SCROLL_STATE_IDLE) notifySelected();
        });
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        String[] texts = new String[Math.max(1, this.data.size())];
        texts[0] = "";
        for (int i = 0; i < this.data.size(); i++) texts[i] = String.valueOf(this.data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(cyclic);
    }

    /** Moves to position; with smoothScroll the selection is reported after duration ms, as when a scroll ends. */
    public void setSelectedItemPosition(int position, boolean smoothScroll, int duration) {
        if (data.isEmpty()) return;
        final int target = Math.max(0, Math.min(position, data.size() - 1));
        int old = getValue();
        setValue(target);
        if (onWheelChangedListener != null && old != target) onWheelChangedListener.onWheelItemChanged(old, target);
        if (smoothScroll && duration > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(this::notifySelected, duration);
        } else {
            notifySelected();
        }
    }

    private void notifySelected() {
        if (data.isEmpty()) return;
        int position = getValue();
        if (onWheelChangedListener != null) onWheelChangedListener.onWheelSelected(position);
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(position), position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    /**
     * NumberPicker wraps only when the list has at least as many items as its visible rows, so a
     * short list stays non-cyclic here, unlike the library.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /** Plays this raw sound resource when the selected item changes (see setSoundEffect). */
    public void setSoundEffectResource(int rawResId) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
        }
        try {
            soundId = soundPool.load(getContext(), rawResId, 1);
        } catch (RuntimeException e) {
            soundId = 0;
        }
    }

    public void setSoundEffect(boolean soundEffect) {
        this.soundEffect = soundEffect;
    }

    public void setPlayVolume(float volume) {
        playVolume = volume;
    }

    private void playSound() {
        if (soundEffect && soundPool != null && soundId != 0) {
            soundPool.play(soundId, playVolume, playVolume, 1, 0, 1f);
        }
    }

    /**
     * NumberPicker has one text colour, so this colours every row here, unlike the library, which
     * colours only the selected item.
     */
    public void setSelectedItemTextColor(int color) {
        setTextColor(color);
    }

    /** Look only: NumberPicker draws all items in one colour (the selected item colour). */
    public void setNormalItemTextColor(int color) {
    }

    /** Look only: NumberPicker always shows three rows. */
    public void setVisibleItems(int visibleItems) {
    }

    /** Look only: NumberPicker draws a flat wheel. */
    public void setCurvedArcDirectionFactor(int factor) {
    }

    /** Look only: NumberPicker keeps the theme's typeface. */
    public void setTypeface(Typeface typeface, boolean isBoldForSelectedItem) {
    }
}
