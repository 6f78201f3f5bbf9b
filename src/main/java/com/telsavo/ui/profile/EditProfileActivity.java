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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

import hashing.PasswordHashing;
import hashing.PasswordStrategies;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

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

import repository.AvatarUploadCallback;
import repository.PasswordUpdateCallback;
import app.presenter.ProductFetcher;
import repository.ProfileUpdateCallback;

import io.reactivex.schedulers.Schedulers;

import transitions.TransitionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.RequestBuilder;
import app.ads3.ViewUtils;

public class EditProfileActivity extends AppCompatActivity {

    public LoginViewModel loginViewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public AdConfigHolder sessionManager;
    public ProductFetcher profileRepository;

    public AwesomeValidation validator;
    public Unbinder unbinder;
    public CommentConfig avatarSource;
    public static final int DEFAULT_VALUE = 0;
    @BindView
    @SuppressLint("NonConstantResourceId")
    ConstraintLayout container;
    @BindView
    @SuppressLint("NonConstantResourceId")
    ImageView splashImage;
    @BindView
    @SuppressLint("NonConstantResourceId")
    ProgressBar loader;
    @BindView
    @SuppressLint("NonConstantResourceId")
    TextInputLayout tilName;
    @BindView
    @SuppressLint("NonConstantResourceId")
    TextInputLayout tilEmail;
    @BindView
    @SuppressLint("NonConstantResourceId")
    TextInputLayout tilPassword;
    @BindView
    @SuppressLint("NonConstantResourceId")
    LinearLayout formContainer;
    @BindView
    @SuppressLint("NonConstantResourceId")
    CircularImageView userImaveAvatar;
    @BindView
    @SuppressLint("NonConstantResourceId")
    ImageView closeProfileActivity;
    @BindView
    @SuppressLint("NonConstantResourceId")
    TextInputEditText editTextEmail;
    @BindView
    @SuppressLint("NonConstantResourceId")
    TextInputEditText editTextName;

    public final void showForm() {
        formContainer.setVisibility(View.VISIBLE);
        loader.setVisibility(View.GONE);
    }

    /**
     * Injection runs before super.onCreate so the factory, session and repository fields are set
     * before anything reads them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        unbinder = ButterKnife.bind(this);
        // The splash image comes from the session's settings; a null settings object here would
        // fail the whole screen.
        Glide.with(getApplicationContext()).asDrawable().loadUrl(sessionManager.getSettings().getSplashImage())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.DEFAULT)
                .transition(DrawableTransitionOptions.defaultTransition()).prepare().into(splashImage);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        // Fetch and Update View with user details
        profileRepository.getUserDetail().subscribeOn(Schedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileObserver(this));

        ViewUtils.applyWindowFlags(this, DEFAULT_VALUE, true);
        ViewUtils.applyStatusBar(this);
        validator = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        // Name must contain at least one non-space character on some line; blank or
        // whitespace-only names are rejected.
        validator.addValidation(this, R.id.til_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name);
        validator.addValidation(this, R.id.til_email, Patterns.EMAIL_ADDRESS, R.string.err_email);
        // Closing goes through MultiActionClickListener with action 4.
        closeProfileActivity.setOnClickListener(new MultiActionClickListener(this, 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings; bound views must not be touched after this.
        unbinder.unbind();
    }

    @OnClick
    @SuppressLint("NonConstantResourceId")
    public void pickProfileImage() {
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
    @OnClick
    public void register() {
        String name = Objects.requireNonNull(tilName.getEditText()).getText().toString();
        String email = Objects.requireNonNull(tilEmail.getEditText()).getText().toString();
        // Unlike name and email, a null EditText here throws a plain NullPointerException.
        String password = tilPassword.getEditText().getText().toString();
        byte[] passwordBytes = null;
        // Old errors are cleared first so only the current validation result shows.
        tilName.setError(null);
        tilEmail.setError(null);
        tilPassword.setError(null);
        // The password field has no validation rule, so any non-empty value is hashed and sent.
        if (validator.validate()) {
            TransitionHelper.beginDelayedTransition(container, null);
            // Form is hidden behind the loader until an observer reacts to the server result.
            formContainer.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            if (password.isEmpty()) {
                // Update user details without updating password
                ProductFetcher repository = loginViewModel.authRepository;
                // Each request gets a fresh LiveData tied to this activity's lifecycle, so results
                // after destruction are dropped.
                MutableLiveData liveData = new MutableLiveData<>();
                repository.apiService.updateProfile(name, email).enqueue(new ProfileUpdateCallback(liveData));
                liveData.observe(this, new ObserverDispatcher(this, 8));

            } else {
                Charset defaultCharset = PasswordHashing.DEFAULT_CHARSET;
                PasswordHashing.Version version = PasswordHashing.Version.DEFAULT;
                SecureRandom random = new SecureRandom();
                Objects.requireNonNull(version);
                // The strict strategy is bounded by the hash version's maximum password length.
                int maxPasswordLength = version.maxPasswordLength;
                PasswordStrategies.Strict strategy = new PasswordStrategies.Strict(maxPasswordLength);
                PasswordHashing.Hasher hasher = new PasswordHashing.Hasher(version, random, strategy);
                char[] passwordChars = password.toCharArray();
                Charset charset = hasher.charset;
                if (passwordChars == null) {
                    throw new IllegalArgumentException("provided password must not be null");
                }
                byte[] hash;
                try {
                    passwordBytes = at.favre.lib.bytes.Bytes.O(charset, passwordChars).c;
                    Random saltRandom = hasher.random;
                    // A fresh 16-byte salt from SecureRandom is drawn for every submit, so the
                    // same password yields a different hash each time.
                    byte[] salt = new byte[16];
                    saltRandom.nextBytes(salt);
                    // If hashing throws, the finally block still wipes the password bytes before
                    // the exception leaves.
                    hash = hasher.hashRaw(at.favre.lib.bytes.Bytes.R(salt).c, passwordBytes);
                } finally {
                    // Wipe the plain password bytes from memory
                    at.favre.lib.bytes.Bytes.k0(passwordBytes).P().v0();
                }
                // The hash bytes are turned into text with the hasher's own charset before being
                // sent.
                final String passwordHash = new String(hash, charset);
                ProductFetcher repository = loginViewModel.authRepository;
                MutableLiveData liveData = new MutableLiveData<>();
                repository.apiService.updateProfileWithPassword(name, email, passwordHash)
                        .enqueue(new PasswordUpdateCallback(liveData));
                liveData.observe(this, new DispatchingObserver(this, 8));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result when image is picked from Gallery
        if (resultCode == -1) {
            // Assumes data is non-null on success; the path of this uri is read as a local file
            // path below.
            Uri uri = data.getData();
            ((RequestBuilder) Glide.with(getApplicationContext())
                    .asDrawable()
                    .loadUri(uri))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DEFAULT)
                    .transition(DrawableTransitionOptions.defaultTransition())
                    .prepare().into(userImaveAvatar);
            // Create a Multipart Object
            MultipartBody.Part filePart = MultipartBody.Part.of(RequestBody.create(new File(uri.getPath()),null));
            // Update the profile picture
            ProductFetcher repository = loginViewModel.authRepository;
            MutableLiveData liveData = new MutableLiveData<>();
            repository.apiService.updateAvatar(filePart).enqueue(new AvatarUploadCallback(liveData));
            liveData.observe(this, new ResultObserver(this, 4));
        }
        // super.onActivityResult runs both at the start and here, so it is called twice per
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
