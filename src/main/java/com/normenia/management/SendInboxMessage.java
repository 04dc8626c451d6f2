/*
 * Lets a user narrow down by standard, then section, then tick students in a checkbox list, and
 * send them one inbox message with a chosen category. Each step is a Volley GET whose success
 * handler fills the next spinner or list. Filled standards lead through the spinner's selection
 * callback to a sections request, filled sections lead to a students request, and a successful
 * student load leads to a categories request. The id and description lists are parallel and are
 * read by the selected spinner position, so each id list must stay aligned with the adapter on its
 * spinner. The compose button gathers the checked student ids, opens a dialog for text and
 * category, and posts them.
 */
package com.normenia.management;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.adapter.StudentsCheckboxAdapter;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendInboxMessage extends Fragment implements
		AdapterView.OnItemSelectedListener, View.OnClickListener {
	@BindView(R.id.spStandard)
	Spinner spStandard;

	@BindView(R.id.spSection)
	Spinner spSection;

	@BindView(R.id.lvStudents)
	ListView lvStudents;

	@BindView(R.id.llAllStudents)
	RelativeLayout llAllStudents;

	@BindView(R.id.cbCheckAll)
    CheckBox cbAllChecked;
	@BindView(R.id.loading)
    ProgressBar loading;

	@BindView(R.id.btComposeMessage)
	Button btComposeMessage;

	/**
	 * Read from shared preferences in onActivityCreated, defaulting to an empty string;
	 * user_type_id picks which server scripts list standards and sections, and user_id is sent as
	 * the staff id.
	 */
	String user_type_id, user_id;

	String standard_relative_url;

	String section_relative_url;

    /**
     * Parallel lists rebuilt on each standards response; entry i of standard_id belongs to spinner
     * position i.
     */
    ArrayList<String> standard_id;
    ArrayList<String> standard_description;

	/**
	 * Filled like the standard lists from the sections response; loadStudentsList reads section_id
	 * at the section spinner's selected position.
	 */
	ArrayList<String> section_id;
    ArrayList<String> section_description;

	/**
	 * Kept in the same order as the adapter rows, so onClick can pair row i's check state with
	 * student_id entry i.
	 */
	ArrayList<String> student_id;
    ArrayList<String> student_name;

	/**
	 * Rebuilt after each successful student load; only the names reach the dialog spinner.
	 */
	ArrayList<String> category_id;
	ArrayList<String> category_name;

	/**
	 * Replaced each time the dialog opens, so the Send handler reads that dialog's spinner.
	 */
	Spinner spTypes;

	StudentsCheckboxAdapter adapter;

	/**
	 * Ids of checked students, each followed by a comma, e.g. "12,20,"; rebuilt on every compose
	 * click and posted as student_ids.
	 */
	String sel_students_ids = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.send_inbox_message, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		user_type_id = MyFunctions.getSharedPrefs(getActivity(),
				"from_user_type_id", "");
		user_id = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "");
		
		btComposeMessage.setOnClickListener(this);

		spStandard.setOnItemSelectedListener(this);
		spSection.setOnItemSelectedListener(this);

		MyFunctions.adsFooter(getActivity(), lvStudents);

		// The adapter is only created once the student list arrives; ticking this box before then
		// changes nothing.
		cbAllChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (adapter != null) adapter.setAllChecked(isChecked);
			}
		});

		// Without a network no request is made here, and the spinners stay empty.
		if (MyFunctions.isNetworkAvailable(getActivity())) {
			loadAllStandardsFromServer();
		}

	}

	private void loadAllStandardsFromServer() {
        loading.setVisibility(View.VISIBLE);

		// Types "2", "1", "13" and "19" get every standard of the school, keyed by login_id; any
		// other type gets only the standards handled by staff user_id.
		if (user_type_id.equals("2") || user_type_id.equals("1") || user_type_id.equals("13") || user_type_id.equals("19")) {
            standard_relative_url = "getAllStandardsInSchool.php?login_id=" + MyFunctions.getSharedPrefs(getActivity(), "login_id", "");
		} else {
            standard_relative_url = "StaffGetHandlingStandards.php?staff_id=" + user_id;
		}


        CustomJsonObjRequest jsonReq = new CustomJsonObjRequest(Method.GET,
                getResources().getString(R.string.base_url) + standard_relative_url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						MyFunctions.sop(response.toString());

						// The loading indicator is hidden after the response has been parsed.
						setStdDataToSpinner(response);
                        loading.setVisibility(View.GONE);

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d("volley", "Error: " + error.getMessage());
				MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");

                loading.setVisibility(View.GONE);
			}
		});

		jsonReq.setShouldCache(true);
		// A 500000 ms timeout with zero retries, so a slow server gets one long attempt and the
		// backoff multiplier never applies; every request in this class uses the same policy.
		jsonReq.setRetryPolicy(new DefaultRetryPolicy(500000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		AppController.getInstance().addToRequestQueue(jsonReq);
	}
	
	private void setStdDataToSpinner(JSONObject response) {
        // Fresh lists per response, so ids from an earlier response never mix with new ones.
        standard_description = new ArrayList<String>();
        standard_id  = new ArrayList<String>();

		JSONArray array;
		try {
			boolean success = response.getBoolean("success");
			String message = response.getString("message");

			if (success) {
                array = response.getJSONArray("parameters");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);

                    standard_id.add(object.getString("standard_id"));
                    standard_description.add(object.getString("standard_description"));


				}
				// Setting a non-empty adapter makes the spinner select its first item, which calls
				// onItemSelected and starts the section request.
				spStandard.setAdapter(new ArrayAdapter<String>(getActivity(),
						android.R.layout.simple_spinner_item, standard_description));

			} else {
				// The server's literal text "null" counts as no message, and a fixed text is shown
				// instead.
				if (!message.equals("null")) {
					MyFunctions.croutonAlert(getActivity(), message);
				} else {
					MyFunctions.croutonAlert(getActivity(),
							"No Standard data from server");
				}
			}

		} catch (JSONException e) {
			MyFunctions.croutonAlert(getActivity(),
					"Bad Response From Server");
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Dispatches on the spinner id: a new standard reloads sections and a new section reloads
		// students, which chains the whole form down from the standard.
		switch (parent.getId()) {
		case R.id.spSection:
			loadStudentsList();
			break;

		case R.id.spStandard:
			loadSectionDetailsFromServer();
			break;

		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	private void loadSectionDetailsFromServer() {
        loading.setVisibility(View.VISIBLE);

        // Only types "2" and "1" see every section of the standard; types "13" and "19", though
        // shown all standards, get staff-filtered sections here like any other staff.
        if (user_type_id.equals("2") || user_type_id.equals("1")) {
            // Reads the id at the selected position, which relies on standard_id matching the
            // spinner's adapter.
            section_relative_url = "getAllSectionByStandardId.php?standard_id="
                    + standard_id.get(spStandard.getSelectedItemPosition());
        } else {
            section_relative_url = "StaffGetHandlingSectionByStd.php?standard_id="
                    + standard_id.get(spStandard.getSelectedItemPosition()) + "&staff_id=" + user_id;
        }


        CustomJsonObjRequest jsonReq = new CustomJsonObjRequest(Method.GET,
                getResources().getString(R.string.base_url) + section_relative_url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						MyFunctions.sop(response.toString());

						setSectionDataToSpinner(response);
                        loading.setVisibility(View.GONE);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d("volley", "Error: " + error.getMessage());
				MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");

                loading.setVisibility(View.GONE);
			}
		});

		jsonReq.setShouldCache(true);
		jsonReq.setRetryPolicy(new DefaultRetryPolicy(500000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		AppController.getInstance().addToRequestQueue(jsonReq);
	}

	private void setSectionDataToSpinner(JSONObject response) {
        section_description = new ArrayList<String>();
        section_id = new ArrayList<String>();
		// The old sections go with their ids, so the spinner never offers one that section_id lacks.
		spSection.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, section_description));

		JSONArray array;
		try {
			boolean success = response.getBoolean("success");
			String message = response.getString("message");

			if (success) {
                array = response.getJSONArray("parameters");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);

                    section_id.add(object.getString("section_id"));
                    section_description.add(object.getString("section_description"));
				}
				// A non-empty list leads the spinner to select its first section and so to request
				// that section's students; an empty list selects nothing.
				spSection.setAdapter(new ArrayAdapter<String>(getActivity(),
						android.R.layout.simple_spinner_item,
                        section_description));

			} else {
				if (!message.equals("null")) {
					MyFunctions.croutonAlert(getActivity(), message);
				} else {
					MyFunctions.croutonAlert(getActivity(),
							"No data from server");
				}
			}

		} catch (JSONException e) {
			MyFunctions.croutonAlert(getActivity(),
					"Bad Response From Server");
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
	
	private void loadStudentsList() {
        loading.setVisibility(View.VISIBLE);

        // The URL takes the id at the selected section position.
        CustomJsonObjRequest jsonReq = new CustomJsonObjRequest(Method.GET,
                getResources().getString(R.string.base_url) + "listStudents.php?section_id="
                        + section_id.get(spSection.getSelectedItemPosition()), null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						MyFunctions.sop(response.toString());

						setStudentsToListview(response);
                        loading.setVisibility(View.GONE);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");

                loading.setVisibility(View.GONE);
			}
		});

		jsonReq.setShouldCache(true);
		jsonReq.setRetryPolicy(new DefaultRetryPolicy(500000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		AppController.getInstance().addToRequestQueue(jsonReq);
	}
	
	/**
	 * The select-all row and the compose button only appear after a successful student load, and
	 * a later failed load hides them with the old list.
	 */
	private void setStudentsToListview(JSONObject response) {
        student_id = new ArrayList<String>();
        student_name = new ArrayList<String>();
		llAllStudents.setVisibility(View.GONE);
		btComposeMessage.setVisibility(View.GONE);
		lvStudents.setAdapter(null);

		JSONArray array;
		try {
			boolean success = response.getBoolean("success");
			String message = response.getString("message");

			if (success) {
				array = response.getJSONArray("parameters");
				llAllStudents.setVisibility(View.VISIBLE);

                btComposeMessage.setVisibility(View.VISIBLE);

				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);


                    student_id.add(object.getString("student_id"));
                    // Only the first_name field is shown for each row.
                    student_name.add(object.getString("first_name"));

				}


				// A new adapter is built on each load, so earlier ticks are dropped; the
				// select-all box is not reset here and keeps its last state.
				adapter = new StudentsCheckboxAdapter(getActivity(), student_name, student_id);

				lvStudents.setFastScrollEnabled(true);
				lvStudents.setAdapter(adapter);

				// Categories are requested only here, after each successful student load, so the
				// dialog never has categories before students are listed.
				loadCategoriesFromServer();

			} else {
				if (!message.equals("null")) {
					MyFunctions.croutonAlert(getActivity(), message);
				} else {
					MyFunctions.croutonAlert(getActivity(),
							"No Standard data from server");
				}
			}

		} catch (JSONException e) {
			MyFunctions.croutonAlert(getActivity(),
					"Bad Response From Server");
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private void loadCategoriesFromServer() {
		// No loading indicator is shown for this request, and a failure only raises an alert.
		CustomJsonObjRequest jsonReq = new CustomJsonObjRequest(Method.GET,
				getResources().getString(R.string.base_url) + "listAllMessageCategories.php", null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						MyFunctions.sop(response.toString());
						initializeList(response);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d("volley", "Error: " + error.getMessage());
				MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
			}
		});

		jsonReq.setShouldCache(true);
		jsonReq.setRetryPolicy(new DefaultRetryPolicy(500000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		AppController.getInstance().addToRequestQueue(jsonReq);
	}

	private void initializeList(JSONObject response) {
		// The lists are replaced before parsing, so a failed response leaves category_name empty
		// and the dialog spinner without an adapter.
		category_id = new ArrayList<String>();
		category_name = new ArrayList<String>();

		JSONArray array;
		try {
			boolean success = response.getBoolean("success");
			String message = response.getString("message");

			if (success) {

				array = response.getJSONArray("parameters");

				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);


					category_id.add(object.getString("category_id"));
					category_name.add(object.getString("category_name"));

				}

			} else {
				if (!message.equals("null")) {
					MyFunctions.croutonAlert(getActivity(), message);
				} else {
					MyFunctions.croutonAlert(getActivity(),
							"No data from server");
				}
			}

		} catch (JSONException e) {
			MyFunctions.croutonAlert(getActivity(),
					"Bad Response From Server");
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.btComposeMessage:
				sel_students_ids = "";
				// Walks rows by index: with student_id ["12","15","20"] and rows 0 and 2 ticked,
				// sel_students_ids becomes "12,20,", with its trailing comma kept.
				for (int i = 0; i < student_name.size(); i++) {

					if (adapter.mCheckStates.get(i)) {
						sel_students_ids += student_id.get(i) + ",";
					}

				}


				// An empty string means no row was ticked, so a toast asks for a selection and no
				// dialog opens.
				if (sel_students_ids.equals("")) {
					MyFunctions.toastShort(getActivity(), "No Students selected. Please select a student");
				} else {
					showAlertDialog();
				}
				break;
		}
	}

	private void showAlertDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		final View dialoglayout = inflater.inflate(R.layout.inbox_dialog, null);


		// Stored in the field so the Send handler reads this dialog's spinner.
		spTypes = dialoglayout.findViewById(R.id.spTypes);

		// With no categories the dialog spinner has no adapter, and Send sends no category name.
		if (category_name != null) {
			if (category_name.size() > 0) {
				spTypes.setAdapter(new ArrayAdapter<String>(getActivity(),
						android.R.layout.simple_spinner_item, category_name));
			}
		}


		alertDialogBuilder.setView(dialoglayout);
		alertDialogBuilder.setPositiveButton(
				"Send",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						EditText etMessage = dialoglayout.findViewById(R.id.etMessage);
						String message = etMessage.getText().toString().trim();

						// With no adapter the selected item is null, and an empty category name is
						// sent.
						String category_name_selected = spTypes.getSelectedItem() == null ? "" : (String) spTypes.getSelectedItem();

						// The dialog closes before the request is queued, and the trimmed message
						// is sent even when empty.
						dialog.cancel();

						sendToServer(message, category_name_selected);
					}
				});
		alertDialogBuilder.setNegativeButton(
				"Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		alertDialogBuilder.show();
	}

	private void sendToServer(String message, String category_name) {
		loading.setVisibility(View.VISIBLE);

		// Form fields for the POST: the message text, the category by name rather than by id, and
		// the comma-terminated id string.
		Map<String, String> params = new HashMap<String, String>();
		params.put("message", message);
		params.put("message_category_name", category_name);
		params.put("student_ids", sel_students_ids);

		MyFunctions.sop(params.toString());

		CustomJsonObjRequest jsonReq = new CustomJsonObjRequest(Method.POST,
				getResources().getString(R.string.base_url) + "sendInboxMessage.php", params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						MyFunctions.sop(response.toString());

						loading.setVisibility(View.GONE);
						try {
							// The server's message is toasted whatever the outcome; only a missing
							// message field raises the bad-response alert.
							String message = response.getString("message");

							MyFunctions.toastShort(getActivity(), message);

						} catch (JSONException e) {
							MyFunctions.croutonAlert(getActivity(),
									"Bad Response From Server");
							e.printStackTrace();
						} catch (NullPointerException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d("volley", "Error: " + error.getMessage());
				MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
				loading.setVisibility(View.GONE);
			}
		});

		jsonReq.setShouldCache(true);
		jsonReq.setRetryPolicy(new DefaultRetryPolicy(500000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		AppController.getInstance().addToRequestQueue(jsonReq);
	}
}
