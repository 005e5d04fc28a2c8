/*
 * Bundles a context, a player configuration and a media2 MediaPlayer into one object whose final
 * fields are set once in the constructor.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.media2.player.MediaPlayer;

import player.PlayerConfig;

@SuppressLint("RestrictedApi")
public final class PlayerHolder {
	public final Context context;
	public final PlayerConfig config;
	public final MediaPlayer delegate;
	
	public PlayerHolder(final Context context, final PlayerConfig config, final MediaPlayer delegate) {
		this.context = context;
		this.config = config;
		this.delegate = delegate;
	}
}
