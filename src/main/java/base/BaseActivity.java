package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base: screens and the home adapter refer to their host by this type.
 */
public class BaseActivity extends AppCompatActivity {
}
