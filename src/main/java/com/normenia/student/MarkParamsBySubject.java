/*
 * Shows one subject's split-up marks for an exam as a list. The exam, subject and student ids come
 * from shared preferences and are POSTed to getExamSplitMarkDetails.php; when offline, the last
 * cached reply for that path is used instead. parseJson splits the reply's comma-separated fields
 * into one TitleData row per split-up title, then adds a total row and a grade row, and shows them
 * through ExamPrametersAdapter under a header.
 */
package com.normenia.student;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.adapter.ExamPrametersAdapter;
import com.normenia.data.TitleData;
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

public class MarkParamsBySubject extends Fragment{
	
	@BindView(R.id.lvMarks) ListView lvMarks;
	@BindView(R.id.loading) ProgressBar loading;
	@BindView(R.id.tvEmpty) TextView tvEmpty;
	@BindView(R.id.tvHeading) TextView tvHeading;
	/**
	 * relativeUrl is set in onActivityCreated and serves both as the POST target (after base_url)
	 * and as the cache lookup key.
	 */
	String subject_id,exam_id,student_id,relativeUrl;
	ArrayList<TitleData> titles;
	ExamPrametersAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.list_mark_params, container, false);
		ButterKnife.bind(this, layout);
		return layout;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		exam_id = MyFunctions.getSharedPrefs(getActivity(), "selected_exam_id", "");
		subject_id =  MyFunctions.getSharedPrefs(getActivity(), "selectedSubjectId", "");
		// A stored user type of "4" uses the logged-in user's own id; any other value, including
		// the default "2", uses the selected student.
		if(MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id","2").equals("4")){
			student_id = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "");
		}else{
			student_id =  MyFunctions.getSharedPrefs(getActivity(), "selected_student_id", "");
			tvHeading.setText("Mark List of "+MyFunctions.getSharedPrefs(getActivity(), "selected_student_name", ""));
		}
		relativeUrl = "getExamSplitMarkDetails.php";
		// This overwrites the heading set just above, so the subject name is what stays on screen.
		tvHeading.setText("Marks for "+MyFunctions.getSharedPrefs(getActivity(), "selectedSubjectname", ""));
		if(MyFunctions.isNetworkAvailable(getActivity())){
			loadMarksFromServer();
		}else {
			loadMarksFromCache();
		}
	}
	
	private void loadMarksFromCache() {
		// The cache holds the last reply of this path, whatever the student, subject or exam.
		if (MyFunctions.chechVolleyCacheByUrl(getActivity(), relativeUrl) != null) {
			String data = new String(MyFunctions.chechVolleyCacheByUrl(getActivity(), relativeUrl).data);
			try {
				JSONObject jsonResponse = new JSONObject(data);
				parseJson(jsonResponse);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Expects parameters entries with exam_splitup_title_id, title, mark, max_mark and grade,
	 * where the first four hold comma-separated lists that line up by index.
	 */
	private void parseJson(JSONObject jsonResponse) {
		try {
			boolean status = jsonResponse.getBoolean("success");
			String message = jsonResponse.getString("message");
			if(status){
				JSONArray parameters = jsonResponse.getJSONArray("parameters");
				titles = new ArrayList<TitleData>();
				String title_ids = "",titles_list = "",marks = "",max_marks = "",grade = "";
				// Each pass overwrites the same locals, so the splitting below works on the
				// strings of the last entry.
				for(int count=0;count<parameters.length();count++){
					JSONObject eachParam = parameters.getJSONObject(count);
						title_ids = eachParam.getString("exam_splitup_title_id");
						titles_list = eachParam.getString("title");
						// A mark or max_mark of JSON null reads as "null" and becomes the single
						// value "0".
						if(eachParam.getString("mark").equals("null")){
							marks = "0";
						}else{
							marks = eachParam.getString("mark");
						}
						max_marks = "0";
						if(!eachParam.getString("max_mark").equals("null")){
							max_marks = eachParam.getString("max_mark");
						}
						grade = eachParam.getString("grade");
				}
				// Example: ids "11,12", titles "Oral,Written", marks "8,15" and max marks "10,20"
				// give two rows, then a total row of "23.0" out of "30.0".
				String tids[] = title_ids.split(",");
				String tlists[] = titles_list.split(",");
				String mrks[] = marks.split(",");
				String maxmrks[] = max_marks.split(",");
				float total_mark = 0,total_max_mark = 0;
				for(int t=0;t<tids.length;t++){
					TitleData title = new TitleData();
					title.setMark(mrks[t]);
					title.setTitle(tlists[t]);
					title.setTitle_id(tids[t]);
					title.setMax_marks(maxmrks[t]);
					// A mark that is not numeric still gets its own row, but it is left out of the
					// total.
					if(MyFunctions.isNumeric(mrks[t])){
						total_mark += Float.parseFloat(mrks[t]);
					}
					if(MyFunctions.isNumeric(maxmrks[t])){
						// Max marks are parsed as integers and summed into a float.
						total_max_mark += Integer.parseInt(maxmrks[t]);
					}
					titles.add(title);
				}
				TitleData total_mark_obj = new TitleData();
				total_mark_obj.setMark(""+total_mark);
				total_mark_obj.setMax_marks(""+total_max_mark);
				total_mark_obj.setTitle("Total Marks");
				// The ids "-1" and "-2" set the added total and grade rows apart from the server's
				// title ids.
				total_mark_obj.setTitle_id("-1");
				titles.add(total_mark_obj);
				TitleData grade_obj = new TitleData();
				grade_obj.setMark(grade);
				grade_obj.setMax_marks("");
				grade_obj.setTitle("Grade");
				grade_obj.setTitle_id("-2");
				titles.add(grade_obj);
				// The header is inflated with no parent and added before setAdapter, which older
				// ListView versions require; passing false keeps it from being selected.
				View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.header_marks_by_param, null, false);
				lvMarks.addHeaderView(view, null, false);
				tvEmpty.setVisibility(View.GONE);
				adapter = new ExamPrametersAdapter(getActivity(),titles);
				lvMarks.setAdapter(adapter);
			}else{
				tvEmpty.setVisibility(View.VISIBLE);
				if(!message.equals("null")){
					tvEmpty.setText(message);
				}else{
					tvEmpty.setText("No data from server");
				}
			}
		} catch (JSONException e) {
			tvEmpty.setText("Bad Response From Server");
			e.printStackTrace();
		}catch(NullPointerException e){
			e.printStackTrace();
		}
	}

	private void loadMarksFromServer() {
		loading.setVisibility(View.VISIBLE);
		// These fields go as request parameters to CustomJsonObjRequest; the cache lookup does not
		// include them.
		Map<String, String> jsonParams = new HashMap<String, String>();
		jsonParams.put("subject_id", subject_id);
		jsonParams.put("exam_id", exam_id);
		jsonParams.put("student_id", student_id);
		MyFunctions.sop(jsonParams.toString());
		MyFunctions.sop(getResources().getString(R.string.base_url)+relativeUrl);
		CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Method.POST,getResources().getString(R.string.base_url)+relativeUrl,jsonParams,
		new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) { 
				MyFunctions.sop(response.toString());
				tvEmpty.setVisibility(View.GONE);
				parseJson(response);
				loading.setVisibility(View.GONE);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d("volley", "Error: " + error.getMessage());
				tvEmpty.setVisibility(View.VISIBLE);
				tvEmpty.setText("Could't Contact the Sever");
				loading.setVisibility(View.GONE);
			}
		});
		// The timeout is 500000 ms with no retries, and the reply is cached for
		// loadMarksFromCache.
		jsonObjReq.setShouldCache(true);
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		AppController.getInstance().addToRequestQueue(jsonObjReq);
	}
}
