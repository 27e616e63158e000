/*
 * Shows the tactivity layout; each tap on t_add calls add_o on the LuaManager singleton with this
 * activity and wrap-content RelativeLayout parameters.
 */
package sk.calvario.androlua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class TActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.tactivity);  
		
		Button add = findViewById(R.id.t_add);
		
		add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LuaManager lua_mgr = LuaManager.getInstance();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Margins are raw pixels, so the on-screen offset varies with display density.
				params.leftMargin = 100;
				params.topMargin = 120;
				lua_mgr.add_o(params, TActivity.this);
			}
		});
	}
}
