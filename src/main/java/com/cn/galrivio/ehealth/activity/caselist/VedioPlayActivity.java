package com.cn.galrivio.ehealth.activity.caselist;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

/**
 * A single button toggles playback of the VEDIOURL extra between start and stop.
 */
public class VedioPlayActivity extends BaseActivity implements View.OnClickListener {
	private MediaPlayer mediaPlayer;
	private String videoUrl;
	ImageView playButton;
	private TextView titleView;
	/**
	 * This flag is static, so it is shared by every instance of the activity. It is cleared on
	 * stop, on destroy and by resetPlaying.
	 */
	static boolean playing=false;
	/**重置播放状态*/
	static boolean resetPlaying() {
		playing=false;
		return false;
	}
	@Override
	public void onClick(View v) {
		if(!playing){
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			try {
				if (videoUrl == null || "".equals(videoUrl)) {
					Toast.makeText(VedioPlayActivity.this, "地址为空!", Toast.LENGTH_LONG).show();
					return;
				}
				mediaPlayer.setDataSource(videoUrl);
				// prepareAsync() returns at once and playback starts when the source is ready. Any
				// failure releases the player, resets the flag and the icon, and tells the user.
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						if (mp == mediaPlayer && playing) {
							mp.start();
						}
					}
				});
				mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						if (mp == mediaPlayer) {
							playFailed();
						}
						return true;
					}
				});
				mediaPlayer.prepareAsync();
				playButton.setImageResource(R.drawable.button_pause);
				playing=true;
				mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				playFailed();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				playFailed();
			} catch (IOException e) {
				e.printStackTrace();
				playFailed();
			}
		}else{
			// Stops only if the player is still running, but always resets the flag and the icon.
			// The player is not released here.
			if(mediaPlayer.isPlaying()){
				mediaPlayer.stop();
			}
			playing=false;
			playButton.setImageResource(R.drawable.button_play);
		}
	}
	private void playFailed() {
		mediaPlayer.release();
		mediaPlayer = null;
		playing=false;
		playButton.setImageResource(R.drawable.button_play);
		Toast.makeText(VedioPlayActivity.this, "视频无法播放!", Toast.LENGTH_SHORT).show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.case_playvideo);
		videoUrl=getIntent().getStringExtra("VEDIOURL");
		playButton=(ImageView) findViewById(R.id.bt_play);
		titleView=(TextView) findViewById(R.id.case_vedio_title);//标题
		playButton.setOnClickListener(this);
	}
	@Override
	protected void onDestroy() {
		// The flag is reset and any existing player is released.
		playing=false;
		if(mediaPlayer != null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
