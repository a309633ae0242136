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
	 * stop, on destroy and by access$2300.
	 */
	static boolean playing=false;
	/**重置播放状态*/
	static boolean access$2300() {
		playing=false;
		return false;
	}
	@Override
	public void onClick(View v) {
		if(!playing){
			mediaPlayer = new MediaPlayer();
			try {
				if ("".equals(videoUrl)) {
					Toast.makeText(VedioPlayActivity.this, "地址为空!", 1).show();
					return;
				}
				mediaPlayer.setDataSource(videoUrl);
				// prepare() is synchronous, so the UI thread waits until the source is ready. Any
				// exception leaves playing false and the icon unchanged.
				mediaPlayer.prepare();
				mediaPlayer.start();
				playButton.setImageResource(R.drawable.button_pause);
				playing=true;
				mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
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
		// Stop and release happen only while the flag is set.
		if(playing){
			playing=false;
			mediaPlayer.stop();
			mediaPlayer.release();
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
