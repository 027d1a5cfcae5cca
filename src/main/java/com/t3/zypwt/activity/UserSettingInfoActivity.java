/*
 * Shows the account settings screen, where the nickname row and the password row each open an
 * editor and pass it the uuid from the launching intent. The nickname starts as the intent's value
 * and is reloaded from the "userProfile" preferences on every resume. After each load,
 * isupdatenickname decides whether the nickname row is clickable.
 */
package com.t3.zypwt.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.t3.zypwt.R;
import com.utils.SharedPreferencesHelper;

public class UserSettingInfoActivity extends BaseActivity {

	private RelativeLayout setting_nickname_rl;
	private RelativeLayout update_password_rl;
	private String uuid;
	private String nickname;
	private TextView user_nickname_setting_tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//--去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_setting_info);
		Intent intent = getIntent();
		nickname = intent.getStringExtra("nickname");
		uuid = intent.getStringExtra("uuid");
		setting_nickname_rl = (RelativeLayout) findViewById(R.id.setting_nickname_rl);
		update_password_rl = (RelativeLayout) findViewById(R.id.update_password_rl);
		user_nickname_setting_tv = (TextView) findViewById(R.id.user_nickname_setting_tv);
		update_password_rl.setOnClickListener(this);
		// onResume runs right after this and replaces nickname with the stored value, so the
		// intent's nickname only drives this first call.
		isupdatenickname();
	}
	
	// Only the default nickname may be changed; a custom one is just shown
	private void isupdatenickname(){
		
		// The literal is compared against nickname, so a null nickname takes the else branch.
		if ("票务会员".equals(nickname)) {
			
			setting_nickname_rl.setOnClickListener(this);
		} else {
			
			// The listener is cleared explicitly because this runs again on every resume, and an
			// earlier call may have attached it.
			setting_nickname_rl.setOnClickListener(null);
			user_nickname_setting_tv.setText("昵称: "+nickname);
			user_nickname_setting_tv.setTextColor(getResources().getColor(R.color.text9e9e));
		}
	}
	
	@Override
	public void onMyClick(View v) {
		switch (v.getId()) {
		case R.id.setting_nickname_rl:
				Intent intent = new Intent(this,UserUpdateNicknameActivity.class);
				intent.putExtra("uuid", uuid);
				startActivity(intent);
			break;
		case R.id.update_password_rl:
			Intent intent3 = new Intent(this,UserUpdatePasswordActivity.class);
			intent3.putExtra("uuid", uuid);
			startActivity(intent3);
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(this,"userProfile", Context.MODE_PRIVATE);
		// Reads the key that the nickname editor writes after a successful change, so returning
		// from it locks the row and shows the new name. With no stored value, the default name
		// keeps the row editable.
		nickname = sp.getString("nickname", "票务会员");
		isupdatenickname();
	}
}
