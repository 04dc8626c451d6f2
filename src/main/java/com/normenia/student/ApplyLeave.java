/*
 * Lets a student file a leave request: pick a first and last day, choose or type a reason, and
 * send it to the school server. onCreate binds the views, fills both date fields with today's date
 * in dd/MMM/yyyy form, and wires six reason chips that each write a fixed phrase into the remarks
 * box. The two date listeners write into one shared static Calendar, and each re-derives
 * isTodaySelected from whether the first day is today. Tapping Apply runs validateFields and then
 * applyLeave, which turns the shown dates into yyyy-MM-dd, signs the fields with an MD5 token and
 * posts them with Volley. A successful reply opens a confirmation dialog.
 */
package com.normenia.student;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.api.response.SubjectsListResponse;
import com.normenia.global.AppController;
import com.normenia.global.BaseActivity;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that collects and submits one leave request; the view fields below are bound by
 * ButterKnife in onCreate, so none of them may be used before ButterKnife.bind runs.
 */
public class ApplyLeave extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nos_TV)
    TextView nosTV;
    /**
     * Bound to R.id.Calendar_img, which onClick routes to the last-day picker.
     */
    @BindView(R.id.Calendar_img)
    ImageView toCalendarImg;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btApply)
    Button btApply;
    @BindView(R.id.colapsing_RL)
    RelativeLayout colapsingRL;
    @BindView(R.id.from_img)
    ImageView fromImg;
    @BindView(R.id.from_cv)
    CardView fromCv;
    @BindView(R.id.from_tv)
    TextView fromTv;
    @BindView(R.id.to_img)
    ImageView toImg;
    @BindView(R.id.to_cv)
    CardView toCv;
    @BindView(R.id.to_tv)
    TextView toTv;
    /**
     * Bound to R.id.calendar_img, which onClick routes to the first-day picker.
     */
    @BindView(R.id.calendar_img)
    ImageView fromCalendarImg;
    @BindView(R.id.remarks_cv)
    CardView remarksCv;
    @BindView(R.id.titlebar_RL)
    RelativeLayout titlebarRL;
    @BindView(R.id.back_IMG)
    ImageView backIMG;
    @BindView(R.id.frames_RL)
    RelativeLayout framesRL;
    @BindView(R.id.details_tv)
    TextView detailsTv;
    @BindView(R.id.details_RL)
    RelativeLayout detailsRL;
    @BindView(R.id.familfunction_LL)
    LinearLayout familfunctionLL;
    @BindView(R.id.familyfunction_TV)
    TextView familyfunctionTV;
    @BindView(R.id.goingoutoftown_LL)
    LinearLayout goingoutoftownLL;
    @BindView(R.id.goingoutoftown_TV)
    TextView goingoutoftownTV;
    @BindView(R.id.urgentwork_LL)
    LinearLayout urgentworkLL;
    @BindView(R.id.urgentwork_TV)
    TextView urgentworkTV;
    @BindView(R.id.notwell_LL)
    LinearLayout notwellLL;
    @BindView(R.id.notwell_TV)
    TextView notwellTV;
    @BindView(R.id.inclementweather_LL)
    LinearLayout inclementweatherLL;
    @BindView(R.id.inclementweather_TV)
    TextView inclementweatherTV;
    @BindView(R.id.otherreason_LL)
    LinearLayout otherreasonLL;
    @BindView(R.id.otherreason_TV)
    TextView otherreasonTV;
    @BindView(R.id.reason_FL)
    LinearLayout reasonFL;
    @BindView(R.id.reason2_FL)
    LinearLayout reason2FL;
    @BindView(R.id.remaks_ET)
    EditText remaksET;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Static, so this state outlives one instance; onCreate resets it to now each time the screen
     * opens, and both pickers read and write this one Calendar, so each dialog opens at whichever
     * day was picked last.
     */
    public static Calendar calendarDate;
    /**
     * Today's year, zero-based month and day as read in onCreate; populateSetDate overwrites them
     * with the date it accepts.
     */
    public static int year, month, day;
    String studentId;
    /**
     * Display format for both date fields; applyLeave parses them back with the same pattern and
     * default locale, so the text round-trips, e.g. day 7 of month 3 shows as 07/Mar/yyyy in an
     * English locale.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
    /**
     * Today in the display format; comparing a field's text with this string is how the code
     * decides whether the leave starts today.
     */
    public static String todayDate;
    /**
     * True when the first day of leave is today; validateFields uses it to apply the 08:30 cutoff.
     */
    public static boolean isTodaySelected = true;
    /**
     * Subjects from loadSubjects, with an "All" entry of id -1 at index 0.
     */
    List<SubjectsListResponse.ParametersEntity> subjects;
    /**
     * Count taken from the "leaves" intent extra and shown in nosTV.
     */
    int noOfLeave;
    ApplyLeave activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_leave);
        ButterKnife.bind(this);
        MyFunctions.statusbarColor(getWindow(), collapsingToolbar, toolbar, appbar, this);
        initToolbar(toolbar);
        fromCalendarImg.setOnClickListener(this);
        toCalendarImg.setOnClickListener(this);
        btApply.setOnClickListener(this);
        // Reset because the flag is static and may still hold a value from an earlier visit; the
        // first day starts as today, so true is correct here.
        isTodaySelected = true;
        // Read from shared prefs key from_user_id with an empty default; it is sent as student_id
        // and is part of the auth token.
        studentId = MyFunctions.getSharedPrefs(this, "from_user_id", "");
        calendarDate = Calendar.getInstance(Locale.getDefault());
        year = calendarDate.get(Calendar.YEAR);
        month = calendarDate.get(Calendar.MONTH);
        day = calendarDate.get(Calendar.DAY_OF_MONTH);
        // calendarDate still holds the current moment, so this is today's date and both fields
        // start at it.
        todayDate = sdf.format(calendarDate.getTime());
        fromTv.setText(todayDate);
        toTv.setText(todayDate);
        // The caller must pass a "leaves" extra holding a decimal integer string; "3" gives 3,
        // while an empty or non-numeric string makes parseInt throw NumberFormatException.
        noOfLeave=Integer.parseInt(getIntent().getExtras().getString("leaves"));
        nosTV.setText(Integer.toString(noOfLeave));
        // Subjects are requested only for college accounts with a network connection; otherwise
        // the subjects field stays null.
        if (MyFunctions.getSharedPrefs(this, "is_college", false)) {
            if (MyFunctions.isNetworkAvailable(this)) {
                loadSubjects();
            }
        }
        // The toolbar's back image behaves like the system back button.
        backIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // All six reason chips follow one pattern: the tapped chip's row gets a solid fill in its
        // own colour with white text, every other row gets its bordered drawable and coloured text
        // back, and the remarks box receives a fixed phrase. Tapping another chip moves both the
        // highlight and the text.
        notwellTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always true here, since this listener is set only on notwellTV.
                if (v.getId() == R.id.notwell_TV) {
                    notwellLL.setBackgroundColor(ContextCompat.getColor(ApplyLeave.this,R.color.notwell));
                    familfunctionLL.setBackgroundResource(R.drawable.border_familyfunc);
                    goingoutoftownLL.setBackgroundResource(R.drawable.border_goingout);
                    urgentworkLL.setBackgroundResource(R.drawable.border_urgentwork);
                    inclementweatherLL.setBackgroundResource(R.drawable.border_weather);
                    otherreasonLL.setBackgroundResource(R.drawable.border_otherreason);
                    notwellTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.white));
                    familyfunctionTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.familyfunc));
                    goingoutoftownTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.goingout));
                    urgentworkTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.urgentwork));
                    inclementweatherTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.weather));
                    otherreasonTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.otherreason));

                    // Replaces anything already typed; the user may still edit the phrase, and
                    // validateFields only checks that the box is not empty.
                    remaksET.setText("NOT WELL");
                }
            }
        });
        familyfunctionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.familyfunction_TV) {
                    notwellLL.setBackgroundResource(R.drawable.border_reasons);
                    familfunctionLL.setBackgroundColor(ContextCompat.getColor(ApplyLeave.this,R.color.familyfunc));
                    goingoutoftownLL.setBackgroundResource(R.drawable.border_goingout);
                    urgentworkLL.setBackgroundResource(R.drawable.border_urgentwork);
                    inclementweatherLL.setBackgroundResource(R.drawable.border_weather);
                    otherreasonLL.setBackgroundResource(R.drawable.border_otherreason);
                    notwellTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.notwell));
                    familyfunctionTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.white));
                    goingoutoftownTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.goingout));
                    urgentworkTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.urgentwork));
                    inclementweatherTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.weather));
                    otherreasonTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.otherreason));

                    remaksET.setText("FAMILY FUNCTION");
                }
            }
        });
        goingoutoftownTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.goingoutoftown_TV) {
                    notwellLL.setBackgroundResource(R.drawable.border_reasons);
                    familfunctionLL.setBackgroundResource(R.drawable.border_familyfunc);
                    goingoutoftownLL.setBackgroundColor(ContextCompat.getColor(ApplyLeave.this,R.color.goingout));
                    urgentworkLL.setBackgroundResource(R.drawable.border_urgentwork);
                    inclementweatherLL.setBackgroundResource(R.drawable.border_weather);
                    otherreasonLL.setBackgroundResource(R.drawable.border_otherreason);
                    notwellTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.notwell));
                    familyfunctionTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.familyfunc));
                    goingoutoftownTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.white));
                    urgentworkTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.urgentwork));
                    inclementweatherTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.weather));
                    otherreasonTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.otherreason));
                    remaksET.setText("GOING OUT OF TOWN");
                }
            }
        });
        urgentworkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.urgentwork_TV) {
                    notwellLL.setBackgroundResource(R.drawable.border_reasons);
                    familfunctionLL.setBackgroundResource(R.drawable.border_familyfunc);
                    goingoutoftownLL.setBackgroundResource(R.drawable.border_goingout);
                    urgentworkLL.setBackgroundColor(ContextCompat.getColor(ApplyLeave.this,R.color.urgentwork));
                    inclementweatherLL.setBackgroundResource(R.drawable.border_weather);
                    otherreasonLL.setBackgroundResource(R.drawable.border_otherreason);
                    notwellTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.notwell));
                    familyfunctionTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.familyfunc));
                    goingoutoftownTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.goingout));
                    urgentworkTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.white));
                    inclementweatherTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.weather));
                    otherreasonTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.otherreason));

                    remaksET.setText("URGENT WORK");
                }
            }
        });
        inclementweatherTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.inclementweather_TV) {
                    notwellLL.setBackgroundResource(R.drawable.border_reasons);
                    familfunctionLL.setBackgroundResource(R.drawable.border_familyfunc);
                    goingoutoftownLL.setBackgroundResource(R.drawable.border_goingout);
                    urgentworkLL.setBackgroundResource(R.drawable.border_urgentwork);
                    inclementweatherLL.setBackgroundColor(ContextCompat.getColor(ApplyLeave.this,R.color.weather));
                    otherreasonLL.setBackgroundResource(R.drawable.border_otherreason);
                    notwellTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.notwell));
                    familyfunctionTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.familyfunc));
                    goingoutoftownTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.goingout));
                    urgentworkTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.urgentwork));
                    inclementweatherTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.white));
                    otherreasonTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.otherreason));

                    remaksET.setText("INCLEMENT WEATHER");
                }
            }
        });
        otherreasonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.otherreason_TV) {
                    notwellLL.setBackgroundResource(R.drawable.border_reasons);
                    familfunctionLL.setBackgroundResource(R.drawable.border_familyfunc);
                    goingoutoftownLL.setBackgroundResource(R.drawable.border_goingout);
                    urgentworkLL.setBackgroundResource(R.drawable.border_urgentwork);
                    inclementweatherLL.setBackgroundResource(R.drawable.border_weather);
                    otherreasonLL.setBackgroundColor(ContextCompat.getColor(ApplyLeave.this,R.color.otherreason));
                    notwellTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.notwell));
                    familyfunctionTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.familyfunc));
                    goingoutoftownTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.goingout));
                    urgentworkTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.urgentwork));
                    inclementweatherTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.weather));
                    otherreasonTV.setTextColor(ContextCompat.getColor(ApplyLeave.this,R.color.white));

                    remaksET.setText("OTHER REASON");
                }
            }
        });
    }


    //Request to load the student's subjects
    private void loadSubjects() {
        // Retrofit enqueues the call asynchronously, so these callbacks arrive after onCreate has
        // returned.
        MyFunctions.getApi(this).listAllSubjectsByStudents(studentId).enqueue(new Callback<SubjectsListResponse>() {
            @Override
            public void onResponse(Call<SubjectsListResponse> call, Response<SubjectsListResponse> response) {
                SubjectsListResponse res = response.body();
                // A null body, as Retrofit gives for a non-2xx status, is passed over without any
                // message.
                if (res != null) {
                    if (res.isSuccess()) {
                        subjects = res.getParameters();
                        // Puts an "All" entry with id -1 in front, so real subjects start at index
                        // 1.
                        subjects.add(0, new SubjectsListResponse.ParametersEntity(-1, "All"));
                        new ArrayAdapter<>(ApplyLeave.this, android.R.layout
                                .simple_spinner_dropdown_item, subjects);
                    } else {
                        MyFunctions.toastShort(ApplyLeave.this, res.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SubjectsListResponse> call, Throwable t) {
                // Network or conversion failures reach here and show the throwable's message as a
                // toast.
                MyFunctions.toastShort(ApplyLeave.this, t.getMessage());
            }
        });
    }

    /**
     * First-day listener: stores the picked day in the shared calendarDate, shows it in fromTv and
     * recomputes isTodaySelected by comparing the formatted text with todayDate.
     */
    DatePickerDialog.OnDateSetListener from_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                              int dayOfMonth) {
            calendarDate.set(Calendar.YEAR, year);
            calendarDate.set(Calendar.MONTH, monthOfYear);
            calendarDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            fromTv.setText(sdf.format(calendarDate.getTime()));
            // The string comparison works because both sides come from the same sdf, so the same
            // day always gives identical text.
            if (fromTv.getText().toString().equals(todayDate)) {
                isTodaySelected = true;
            } else {
                isTodaySelected = false;
            }
        }
    };
    /**
     * Last-day listener; it also moves calendarDate, so reopening the first-day picker starts from
     * the last day chosen.
     */
    DatePickerDialog.OnDateSetListener to_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                              int dayOfMonth) {
            calendarDate.set(Calendar.YEAR, year);
            calendarDate.set(Calendar.MONTH, monthOfYear);
            calendarDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            toTv.setText(sdf.format(calendarDate.getTime()));
            // The leave takes in today whenever it starts today, whatever its last day.
            if (fromTv.getText().toString().equals(todayDate)) {
                isTodaySelected = true;
            } else {
                isTodaySelected = false;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar_img:
                DatePickerDialog fromDatePicker = new DatePickerDialog(this,
                        from_date, calendarDate.get(Calendar.YEAR), calendarDate.get(Calendar.MONTH),
                        calendarDate.get(Calendar.DAY_OF_MONTH));
                // Days before today are disabled; the first day is not tied to the last day here,
                // that order is checked in applyLeave.
                fromDatePicker.getDatePicker().setMinDate((System.currentTimeMillis() - 1000));
                fromDatePicker.show();
                break;
            // R.id.Calendar_img belongs to the toCalendarImg field.
            case R.id.Calendar_img:
                DatePickerDialog toDatePicker = new DatePickerDialog(this,
                        to_date, calendarDate.get(Calendar.YEAR), calendarDate.get(Calendar.MONTH),
                        calendarDate.get(Calendar.DAY_OF_MONTH));

                toDatePicker.getDatePicker().setMinDate((System.currentTimeMillis() - 1000));
                toDatePicker.show();
                break;
            case R.id.btApply:
                // Sends only when validation passes and a network is available; otherwise this tap
                // does nothing further here.
                if (validateFields()) {
                    if (MyFunctions.isNetworkAvailable(this)) {
                        applyLeave();
                    }
                }
                break;
        }
    }

    /**
     * Sets the first day from a one-based month, e.g. month 3 shows as Mar. The date is accepted
     * when it lies after now or when the day-gap check gives -1; otherwise a toast asks for a
     * future date. On acceptance the static year, month and day take its values, with the month
     * stored zero-based.
     */
    public void populateSetDate(int yr, int month, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = sdf.parse(yr + "-" + (month) + "-" + day);
            Date currentDate = new Date();
            // Dividing epoch milliseconds by 86,400,000 gives whole UTC days, so compareValue is a
            // UTC day gap; east of UTC, local midnight today falls on the previous UTC day (00:00
            // at UTC+5:30 is 18:30 UTC the day before), giving -1, which the next line accepts.
            int compareValue = (int) (date.getTime() / (1000 * 60 * 60 * 24) - currentDate.getTime() / (1000 * 60 * 60 * 24));
            if (compareValue == -1 || date.compareTo(currentDate) > 0) {
                final String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
                // months[month - 1] needs month in 1..12; a month of 0 or 13 throws
                // ArrayIndexOutOfBoundsException here even though the lenient parse above accepted
                // it.
                fromTv.setText(day + "/" + months[month - 1] + "/" + yr);
                String fdate = day + "/" + months[month - 1] + "/" + yr;
                if (fdate.equals(todayDate)) {
                    isTodaySelected = true;
                } else {
                    isTodaySelected = false;
                }
                year = yr;
                // Writes the static fields through this, converting back to the zero-based month
                // that Calendar uses.
                this.month = month - 1;
                this.day = day;
            } else {
                MyFunctions.toastShort(this, "Please Select Future Date");
            }
        } catch (ParseException e) {
            // An unparsable combination shows the exception text as a toast and leaves the fields
            // unchanged.
            MyFunctions.toastShort(this, "" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns false at the first failing check; the reason check runs first, so an empty box stops
     * before the time check.
     */
    private boolean validateFields() {
        if (MyFunctions.isEditTextEmpty(remaksET, "Reason")) {
            return false;
        }
        // The cutoff applies only when the first day is today; a leave starting on a later day
        // passes at any hour.
        if (isTodaySelected) {
            // Blocks the request when MyFunctions.isGivenTimeBeforeCurrentTime returns true for
            // 08:30.
            if (MyFunctions.isGivenTimeBeforeCurrentTime("08:30")) {
                errorDialog("You cant apply leave for today after 8:30 AM");
                return false;
            }
        }
        return true;
    }

    /**
     * Shares the success_dialog layout with successDialog, differing only in image and title. It
     * is not cancelable, so back or an outside tap leaves it open; the cross dismisses it and the
     * button calls onBackPressed.
     */
    private void errorDialog(String message) {
        final Dialog dialog = new Dialog(ApplyLeave.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.success_dialog);
        TextView title = dialog.findViewById(R.id.head_text_dialog);
        TextView subject = dialog.findViewById(R.id.subhead_text_dialog);
        Button btn = dialog.findViewById(R.id.btn_dialog);
        ImageView cross = dialog.findViewById(R.id.close_dialog);
        ImageView imageView = dialog.findViewById(R.id.success_img);
        imageView.setImageResource(R.drawable.leave_smiley);
        dialog.show();
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Text is set after show(); the views already belong to the dialog, so the change still
        // appears.
        title.setText("Sorry");
        subject.setText(message);
    }

    //Volley Request to Apply Leave
    private void applyLeave() {
        // Empty defaults remain if a field fails to parse.
        String fromDate = "";
        String toDate = "";
        SimpleDateFormat shownFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date firstDay = null;
        Date lastDay = null;
        try {
            // Parses the shown dd/MMM/yyyy text back to a Date and re-formats it for the server,
            // e.g. 07/Mar/yyyy becomes yyyy-03-07 when both formats share the default locale.
            firstDay = shownFormat.parse(fromTv.getText().toString().trim());
            fromDate = serverFormat.format(firstDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            lastDay = shownFormat.parse(toTv.getText().toString().trim());
            toDate = serverFormat.format(lastDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Accepts a last day equal to or after the first; both parse to local midnight, so a
        // one-day leave compares equal.
        if (lastDay.after(firstDay) || lastDay.equals(firstDay)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("student_id", studentId);
            params.put("from_date", fromDate);
            params.put("to_date", toDate);
            params.put("reason", remaksET.getText().toString());
            // MD5 of a fixed prefix followed by student id, from date, to date and reason, joined
            // without separators and in that order, using the same values as the params; any
            // change to those values must be made in this string too.
            params.put("auth_token", MyFunctions.md5("YOUR_AUTH_SALT" + studentId + fromDate + toDate + remaksET.getText().toString()));
            MyFunctions.getSharedPrefs(this, "is_college", false);
            // The auth token is left out of the log output
            Map<String, String> loggedParams = new HashMap<String, String>(params);
            // Only the copy loses the token; params still carries it into the request.
            loggedParams.remove("auth_token");
            MyFunctions.sop(loggedParams.toString());
            // Posts the params map to the base_url string resource plus v4/requestLeave.php.
            CustomJsonObjRequest jsonObjectRequest = new CustomJsonObjRequest(Request.Method.POST, getResources().getString(R.string.base_url) + "v4/requestLeave.php",
                    params, new com.android.volley.Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    MyFunctions.sop(response.toString());
                    try {
                        // getBoolean and getString throw JSONException when a key is missing,
                        // which lands in the catch below; a reply with success false is only
                        // printed and logged.
                        final boolean success = response.getBoolean("success");
                        String message = response.getString("message");
                        Log.d("messageApply", message);
                        if (success) {
                            successDialog(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyFunctions.toastShort(ApplyLeave.this, "Bad Response");
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("volley", "Error: " + error.getMessage());
                    Log.d("errorListener", String.valueOf(error.getMessage()));
                    MyFunctions.toastShort(ApplyLeave.this, "Could't Contact the Sever");
                }
            });
            // Adding request to request queue
            jsonObjectRequest.setShouldCache(false);
            // 500000 ms timeout with zero retries, so Volley's retry logic sends the POST once and
            // waits up to 500 seconds for it.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the app-wide request queue from AppController; Volley delivers the
            // listeners on the main thread, so they can touch views and open dialogs.
            AppController.getInstance().getRequestQueue().add(jsonObjectRequest);
        } else {
            // Reached when the last day is before the first day; nothing is sent.
            MyFunctions.toastShort(this, "Select To date after From date");
        }
    }

    /**
     * Shown after the server reports success; same layout and buttons as errorDialog, with the
     * thumbs image and a "Confirmation" title.
     */
    private void successDialog(String message) {
        final Dialog dialog = new Dialog(ApplyLeave.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.success_dialog);
        TextView title = dialog.findViewById(R.id.head_text_dialog);
        TextView subject = dialog.findViewById(R.id.subhead_text_dialog);
        Button btn = dialog.findViewById(R.id.btn_dialog);
        ImageView cross = dialog.findViewById(R.id.close_dialog);
        ImageView imageView = dialog.findViewById(R.id.success_img);
        imageView.setImageResource(R.drawable.leave_thumbs);
        dialog.show();
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The button leaves through onBackPressed, while the cross only closes the dialog and
        // keeps the screen open.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title.setText("Confirmation");
        subject.setText(message);
    }

}
