/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. Written from the app's callers (wallpaper/FullScreenVideoView, LockScreenActivity); playback is handed to android.media.MediaPlayer.
 * The player view: a FrameLayout that inflates getLayoutId() (if non-zero) into itself, finds in it
 * the views with id names "surface_container" (where the TextureView goes; else itself) and "thumb"
 * (the cover, mThumbImageViewLayout), and plays through GSYVideoManager onto the TextureView's surface.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_UNSET = -1;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected View mThumbImageViewLayout;
    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;
    protected int mCurrentState = CURRENT_STATE_UNSET;

    private String mUrl = "";
    private boolean mLooping;
    private boolean mIsTouchWiget = true;
    private int mVideoWidth;
    private int mVideoHeight;
    private GSYStateUiListener mStateUiListener;

    private final IPlayerManager.Listener playerListener = new IPlayerManager.Listener() {
        @Override public void onPrepared() { setStateAndUi(CURRENT_STATE_PLAYING); }

        @Override public void onCompletion() {
            if (!mLooping) setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        }

        @Override public void onError(int what, int extra) { setStateAndUi(CURRENT_STATE_ERROR); }

        @Override public void onVideoSizeChanged(int width, int height) {
            mVideoWidth = width;
            mVideoHeight = height;
            applyShowType();
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = getLayoutId();
        if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, true);
        View container = findViewByIdName("surface_container");
        mTextureViewContainer = container instanceof ViewGroup ? (ViewGroup) container : this;
        mThumbImageViewLayout = findViewByIdName("thumb");
    }

    private View findViewByIdName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** The layout inflated into this view; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Sets the state, shows or hides the cover for it, and tells the state listener. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_PREPARING:
            case CURRENT_STATE_AUTO_COMPLETE:
            case CURRENT_STATE_ERROR:
                setViewShowState(mThumbImageViewLayout, View.VISIBLE);
                break;
            case CURRENT_STATE_PLAYING:
                setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
                break;
            default:
                break;
        }
        if (mStateUiListener != null) mStateUiListener.onStateChanged(state);
    }

    /** Sets what to play; cacheWithPlay is accepted (the stream is read directly) and title is kept for nothing on screen. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return !mUrl.isEmpty();
    }

    public void startPlayLogic() {
        if (mUrl.isEmpty()) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPARING);
        GSYVideoManager.instance().prepare(getContext(), mUrl, mLooping, playerListener);
    }

    private void addTextureView() {
        if (mTextureView != null) mTextureViewContainer.removeView(mTextureView);
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(mTextureView, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        IPlayerManager player = GSYVideoManager.instance().getPlayer();
        if (player != null) player.setLooping(looping);
    }

    /** Whether a tap on the view pauses / resumes; when false, touches pass through. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mStateUiListener = listener;
    }

    public GSYVideoManager getGsyVideoManager() {
        return GSYVideoManager.instance();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsTouchWiget) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mCurrentState == CURRENT_STATE_PLAYING && GSYVideoManager.instance().pausePlayback()) {
                setStateAndUi(CURRENT_STATE_PAUSE);
            } else if (mCurrentState == CURRENT_STATE_PAUSE && GSYVideoManager.instance().resumePlayback()) {
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The TextureView's surface is ready: frames go to it. */
    protected void onSurfaceAvailable(Surface surface) {
        GSYVideoManager.instance().setDisplay(surface);
    }

    /** A new frame has been drawn on the surface. */
    protected void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        onSurfaceAvailable(mSurface);
        applyShowType();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        applyShowType();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        GSYVideoManager.instance().setDisplay(null);
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        onSurfaceUpdated(mSurface);
    }

    /** Scales the frame in the TextureView as GSYVideoType's show type says. */
    private void applyShowType() {
        if (mTextureView == null) return;
        float viewW = mTextureView.getWidth(), viewH = mTextureView.getHeight();
        if (viewW == 0 || viewH == 0 || mVideoWidth == 0 || mVideoHeight == 0) return;
        int type = GSYVideoType.getShowType();
        Matrix m = new Matrix();
        if (type == GSYVideoType.SHOW_FIT || type == GSYVideoType.SHOW_FILL_CROP) {
            float scale = type == GSYVideoType.SHOW_FIT
                    ? Math.min(viewW / mVideoWidth, viewH / mVideoHeight)
                    : Math.max(viewW / mVideoWidth, viewH / mVideoHeight);
            // The TextureView stretches the frame to the view; undo that and apply one scale.
            m.setScale(mVideoWidth * scale / viewW, mVideoHeight * scale / viewH, viewW / 2f, viewH / 2f);
        }
        mTextureView.setTransform(m);
    }
}
