package com.torleno.islearn.play.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import timber.log.Timber;

/**
 * VideoView that reports each start, pause, stop, seek and completion to a PlayPauseListener as a
 * position in milliseconds.
 */
public class CustomVideoView extends VideoView {

  private PlayPauseListener mListener;

  public CustomVideoView(Context context) {
    super(context);
  }

  public CustomVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Assigns the play pause listener to notify when a media content state changes.
   * @param playPauseListener PlayPauseListener object for notifying state changes.
   */
  public void setPlayPauseListener(PlayPauseListener playPauseListener) {
    this.mListener = playPauseListener;
    // This replaces any completion listener set earlier, and a later setOnCompletionListener call
    // stops completion reports. On completion the full duration is reported.
    setOnCompletionListener(mp -> {
      Timber.d("video completed at " + getCurrentPosition() + ":" + getDuration());
      if (mListener != null) {
        mListener.onStop(getDuration());
      }
    });

  }

  /**
   * Pauses the player instance for media playback.
   */
  public void pause() {
    // The superclass runs first, so the reported position is taken after playback has paused.
    super.pause();
    if (mListener != null) {
      mListener.onStop(getCurrentPosition());
    }
  }

  /**
   * Starts the player instance for media playback.
   */
  public void start() {
    super.start();
    if (mListener != null) {
      mListener.onPlay(getCurrentPosition());
    }
  }

  /**
   * Stops the player instance for media playback.
   */
  public void stopPlayback() {
    super.stopPlayback();
    if (mListener != null) {
      mListener.onStop(getCurrentPosition());
    }
  }

  /**
   * Seeks the player instance for media playback to specific position.
   * @param position The specified position to seek.
   */
  public void seekTo(int position) {
    // A stop is reported only while playing, so a seek when paused adds no second onStop. onPlay
    // follows a seek only while playing.
    boolean wasPlaying = isPlaying();
    if (wasPlaying && mListener != null) {
      mListener.onStop(getCurrentPosition());
    }
    super.seekTo(position);
    if (wasPlaying && mListener != null) {
      mListener.onPlay(getCurrentPosition());
    }
  }

  /**
   * Places and sizes both the video and the VideoView's surface on the screen.
   * @param changed Boolean value for changed frames on the screen.
   * @param left Limit of the view relative to its parent.
   * @param top Limit of the view relative to its parent.
   * @param right Limit of the view relative to its parent.
   * @param bottom Limit of the view relative to its parent.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Resizes the surface from the view's laid-out bounds on every layout pass, dropping any fixed
    // size set earlier.
    getHolder().setSizeFromLayout();
  }

  public interface PlayPauseListener {

    /**
     * Updates contents state whenever will change the state of media to play.
     * @param whereTo Location specified to run media content from a specific position.
     */
    void onPlay(int whereTo);

    /**
     * Updates contents state whenever will change the state of media to stop.
     * @param where Location specified to stop media content at a specific position.
     */
    void onStop(int where);
  }
}
