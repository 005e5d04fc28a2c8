package app.image;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

/**
 * A screen that lets the user pick an image: DialogClickListener's default kind opens the system image picker on
 * pickImageLauncher. Only that caller names it; it shows nothing of its own.
 */
public class ImagePickFragment extends Fragment {
    public static final int CODE_DEFAULT = 0;

    public final ActivityResultLauncher<Intent> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            });
}
