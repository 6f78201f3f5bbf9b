package com.telsavo.ui.register;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavo.R;

import javax.inject.Inject;

import config.AdConfigHolder;
import dagger.android.AndroidInjection;
import moviedetails.listeners.ClickHandler;

/** Tells the user the account was made; the button goes on to the main screen. */
public class RegistrationSucess extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    @Inject
    public AdConfigHolder dataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_sucess);
        findViewById(R.id.btn_start_watching).setOnClickListener(new ClickHandler(this, 3));
    }
}
