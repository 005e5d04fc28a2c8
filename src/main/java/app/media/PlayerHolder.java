package app.media;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.media2.player.u_2;

import player.PlayerConfig;

@SuppressLint("RestrictedApi")
public final class PlayerHolder {
	/**
	 * All three fields are set once in the constructor and never reassigned.
	 */
	public final Context context;
	public final PlayerConfig config;
	public final u_2 delegate;
	
	public PlayerHolder(final Context context, final PlayerConfig config, final u_2 delegate) {
		this.context = context;
		this.config = config;
		this.delegate = delegate;
	}
}
