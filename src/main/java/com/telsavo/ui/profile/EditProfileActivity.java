/*
 * Lets a signed-in user edit name, email, password and avatar. onCreate binds views, loads a
 * splash image and asks profileRepository for the current user. ProfileObserver receives that user
 * on the main thread and fills the form. The save button runs register, which validates name and
 * email, hides the form behind the loader and sends either a plain update or one carrying a bcrypt
 * hash of the new password. Tapping the avatar opens the image picker, and onActivityResult
 * previews the picked image and uploads it as multipart data.
 */
package com.telsavo.ui.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

import callbacks.ResultObserver;

import app.home.MultiActionClickListener;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.telsavo.R;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import config.AdConfigHolder;
import config.CommentConfig;

import dagger.android.AndroidInjection;

import app.listeners.DispatchingObserver;

import at.favre.lib.crypto.bcrypt.BCrypt;
import at.favre.lib.crypto.bcrypt.LongPasswordStrategies;
import at.favre.lib.crypto.bcrypt.LongPasswordStrategy;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import okhttp3.MediaType;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import app.ui.listeners.ObserverDispatcher;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import picker.ImagePickerBuilder;

import pickersource.ImageSource;

import app.presenter.ProductFetcher;
import app.presenter.ItemSimpleCallback;

import io.reactivex.schedulers.Schedulers;

import android.transition.TransitionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.ads3.ViewUtils;

public class EditProfileActivity extends AppCompatActivity {

    /**
     * Built in onCreate from viewModelFactory; its authRepository supplies the apiService used by
     * every update request below.
     */
    public LoginViewModel loginViewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public AdConfigHolder sessionManager;
    public ProductFetcher profileRepository;

    public AwesomeValidation validator;
    /**
     * ProfileObserver reads this for the default avatar shown when the user record has a provider.
     */
    public CommentConfig avatarSource;
    public static final int DEFAULT_VALUE = 0;
    @SuppressLint("NonConstantResourceId")
    ConstraintLayout container;
    @SuppressLint("NonConstantResourceId")
    ImageView splashImage;
    @SuppressLint("NonConstantResourceId")
    ProgressBar loader;
    @SuppressLint("NonConstantResourceId")
    TextInputLayout tilName;
    @SuppressLint("NonConstantResourceId")
    TextInputLayout tilEmail;
    @SuppressLint("NonConstantResourceId")
    TextInputLayout tilPassword;
    @SuppressLint("NonConstantResourceId")
    LinearLayout formContainer;
    @SuppressLint("NonConstantResourceId")
    CircularImageView userImaveAvatar;
    @SuppressLint("NonConstantResourceId")
    ImageView closeProfileActivity;
    @SuppressLint("NonConstantResourceId")
    TextInputEditText editTextEmail;
    @SuppressLint("NonConstantResourceId")
    TextInputEditText editTextName;

    /**
     * Undoes what register sets before a request: the form shows again and the loader hides.
     */
    public final void showForm() {
        formContainer.setVisibility(View.VISIBLE);
        loader.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and before viewModelFactory, sessionManager and
        // profileRepository are read below, since nothing in this class assigns them otherwise.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Every view field is looked up before the profile subscription starts, because
        // ProfileObserver writes into editTextName, editTextEmail and userImaveAvatar.
        container = findViewById(R.id.container);
        splashImage = findViewById(R.id.splash_image);
        loader = findViewById(R.id.loader);
        tilName = findViewById(R.id.til_name);
        tilEmail = findViewById(R.id.til_email);
        tilPassword = findViewById(R.id.til_password);
        formContainer = findViewById(R.id.form_container);
        userImaveAvatar = findViewById(R.id.user_image_avatar);
        closeProfileActivity = findViewById(R.id.close_profile_activity);
        editTextEmail = findViewById(R.id.edit_text_email);
        editTextName = findViewById(R.id.edit_text_name);
        userImaveAvatar.setOnClickListener(v -> pickProfileImage());
        findViewById(R.id.save_button).setOnClickListener(v -> register());
        Glide.with(getApplicationContext()).asDrawable().load(sessionManager.getSettings().getSplashImage())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(DrawableTransitionOptions.withCrossFade()).into(splashImage);
        // Scoped to this activity, so the same LoginViewModel instance is returned across
        // configuration changes.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        // Fetch and Update View with user details
        profileRepository.getUserDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileObserver(this));

        ViewUtils.applyWindowFlags(this, DEFAULT_VALUE, true);
        ViewUtils.applyStatusBar(this);
        validator = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        // The pattern needs a non-whitespace character after optional spaces at the start of some
        // line, so "  " fails and " Ann" passes. The password has no rule, so an empty one passes
        // validation and selects the no-password branch in register.
        validator.addValidation(this, R.id.til_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name);
        validator.addValidation(this, R.id.til_email, Patterns.EMAIL_ADDRESS, R.string.err_email);
        closeProfileActivity.setOnClickListener(new MultiActionClickListener(this, 4));
    }

    @SuppressLint("NonConstantResourceId")
    public void pickProfileImage() {
        // Opens the gallery limited to PNG and JPEG, crops to a 1:1 square and caps output at 1080
        // by 1920 pixels.
        ImagePickerBuilder builder = new ImagePickerBuilder(this);
        builder.crop = true;
        builder.source = ImageSource.GALLERY;
        builder.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"}; // Mime types
        builder.maxWidth = 1080; //Width
        builder.maxHeight = 1920; // Height
        builder.cropX = 1.0f; //Width Ratio
        builder.cropY = 1.0f; //Height Ratio
        builder.crop = true; // Enable/disable crop
        builder.start();
    }

    @SuppressLint("NonConstantResourceId")
    public void register() {
        // requireNonNull makes a layout without an inner EditText fail here with a
        // NullPointerException.
        String name = Objects.requireNonNull(tilName.getEditText()).getText().toString();
        String email = Objects.requireNonNull(tilEmail.getEditText()).getText().toString();
        String password = tilPassword.getEditText().getText().toString();
        byte[] passwordBytes = null;
        // Old errors are cleared first so only messages from this validate call stay visible.
        tilName.setError(null);
        tilEmail.setError(null);
        tilPassword.setError(null);
        // When validation fails, AwesomeValidation marks the TextInputLayouts, nothing is sent and
        // the form stays visible.
        if (validator.validate()) {
            // Animates the swap from form to loader; the form stays hidden until showForm runs.
            TransitionManager.beginDelayedTransition(container, null);
            formContainer.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            // An empty password field keeps the stored password, so only name and email are sent.
            if (password.isEmpty()) {
                // Update user details without updating password
                ProductFetcher repository = loginViewModel.authRepository;
                // ItemSimpleCallback fills this LiveData when the call returns. Observing it with
                // this activity as owner delivers the result only while the activity is started
                // and drops the observer when the activity is destroyed.
                MutableLiveData liveData = new MutableLiveData<>();
                repository.apiService.updateProfile(name, email).enqueue(new ItemSimpleCallback(liveData));
                liveData.observe(this, new ObserverDispatcher(this, 8));

            } else {
                BCrypt.Version version = BCrypt.Version.VERSION_2A;
                SecureRandom random = new SecureRandom();
                Objects.requireNonNull(version);
                // The strict strategy makes the hasher reject a password too long for bcrypt
                // instead of shortening it.
                LongPasswordStrategy strategy = LongPasswordStrategies.strict(version);
                BCrypt.Hasher hasher = BCrypt.with(version, random, strategy);
                char[] passwordChars = password.toCharArray();
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                if (passwordChars == null) {
                    throw new IllegalArgumentException("provided password must not be null");
                }
                byte[] hash;
                try {
                    // Characters are encoded as UTF-8, so "pässword" has 8 characters but gives 9
                    // bytes.
                    passwordBytes = at.favre.lib.bytes.Bytes.from(passwordChars, charset).array();
                    Random saltRandom = random;
                    // bcrypt takes exactly 16 salt bytes, drawn here from the same SecureRandom
                    // the hasher was built with.
                    byte[] salt = new byte[16];
                    saltRandom.nextBytes(salt);
                    // Cost 10 means 2^10 = 1024 key-expansion rounds, and each extra point doubles
                    // the work.
                    hash = hasher.hash(10, salt, passwordBytes);
                } finally {
                    // Wipe the plain password bytes from memory
                    at.favre.lib.bytes.Bytes.wrap(passwordBytes).mutable().secureWipe();
                }
                // The bcrypt hash (cost 10) is turned into text before being sent.
                final String passwordHash = new String(hash, charset);
                ProductFetcher repository = loginViewModel.authRepository;
                MutableLiveData liveData = new MutableLiveData<>();
                repository.apiService.updateProfileWithPassword(name, email, passwordHash)
                        .enqueue(new ItemSimpleCallback(liveData));
                // Follows the same request pattern as the no-password branch, with
                // DispatchingObserver receiving the result.
                liveData.observe(this, new DispatchingObserver(this, 8));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result equal to Activity.RESULT_OK (-1) counts as a picked image, since requestCode
        // is not checked.
        super.onActivityResult(requestCode, resultCode, data);
        // Result when image is picked from Gallery
        if (resultCode == -1) {
            // The picked image comes as a content uri; its bytes are read through the resolver.
            Uri uri = data.getData();
            // Shows the picked image in the avatar view at once, before the upload finishes.
            Glide.with(getApplicationContext())
                    .asDrawable()
                    .load(uri)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(userImaveAvatar);
            // Create a Multipart Object
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", "avatar.jpg", RequestBody.create(readBytes(uri), MediaType.parse("image/*")));
            // Update the profile picture
            ProductFetcher repository = loginViewModel.authRepository;
            MutableLiveData liveData = new MutableLiveData<>();
            repository.apiService.updateAvatar(filePart).enqueue(new ItemSimpleCallback(liveData));
            // ResultObserver receives the upload outcome, tied to this activity's lifecycle like
            // the other requests.
            liveData.observe(this, new ResultObserver(this, 4));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Reads the picked image through the content resolver. */
    public byte[] readBytes(Uri uri) {
        // try-with-resources closes the stream on both the normal path and the IOException path.
        try (java.io.InputStream in = getContentResolver().openInputStream(uri)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB per read until read returns -1, so a 20,000-byte image takes reads of
            // 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            // Any read failure yields an empty array, which onActivityResult still uploads as the
            // avatar part.
            return new byte[0];
        }
    }
}
