package com.welletia.game24k.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private EditText tvDate;
    /**
     * Static, so it holds the last date picked by any instance and stays until it is overwritten.
     */
    public static String formattedDate;

    public DatePickerFragment(){

    }

    /**
     * The EditText's id goes in the arguments too, so that an instance rebuilt by the framework
     * through the empty constructor finds the field again in onDateSet.
     */
    @SuppressLint("ValidFragment")
    public DatePickerFragment(EditText tvDate) {
        this.tvDate = tvDate;
        Bundle args = new Bundle();
        args.putInt("field", tvDate.getId());
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Format the chosen date and show it in the field
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // month is zero-based, both from the picker and in Calendar, so it is passed through
        // unchanged.
        cal.set(year, month, day);
        // Fixed pattern; for example 5 March 2024 (month 2) becomes "2024-03-05".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        formattedDate = sdf.format(cal.getTime());

        if (tvDate == null)
            tvDate = getActivity().findViewById(getArguments().getInt("field"));
        tvDate.setText(formattedDate);

    }
}
