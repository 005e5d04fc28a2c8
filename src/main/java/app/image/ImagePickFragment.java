package app.image;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

/** A screen that picks one image through pickImageLauncher (DialogClickListener's last case). */
public class ImagePickFragment extends Fragment {
    public static final int CODE_DEFAULT = 0;
    public ActivityResultLauncher<Intent> pickImageLauncher;
}
