/*
 * Shows a line chart of one student's class-test marks for a subject picked from a spinner. On
 * start it reads examId from the arguments and the student id from shared preferences, then fills
 * the spinner with subjects from the server, or from Volley's cache when offline. The subject_id
 * and subject_name lists share indices, so a spinner position picks the subject id for the marks
 * request. Each selection fetches that subject's marks into mark; setDataToGraph then builds the
 * dataset and renderer and replaces the chart inside layout.
 */
package com.normenia.student;

import android.app.ActionBar;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphReportClassTest extends Fragment implements AdapterView.OnItemSelectedListener{
	
	@BindView(R.id.spSubjects) Spinner spSubjects;
	@BindView(R.id.loading) ProgressBar loading;
	@BindView(R.id.tvEmpty) TextView tvEmpty;
	String studentId;
	private GraphicalView mChartView;
	private XYMultipleSeriesRenderer mRenderer;
    private XYMultipleSeriesDataset mDataset;
    LinearLayout layout;
    /**
     * Filled together by setDataToSpinner, so index i of subject_id belongs to the name shown at
     * spinner position i.
     */
    ArrayList<String> subject_id,subject_name;
	/**
	 * Raw mark strings in reply order; buildDataset uses each string's index as its x value.
	 */
	ArrayList<String> mark; 
	String examId = "";
	public static final String TYPE = "type";
	
	/**
	 * Used when the fragment is created again (rotation, restore); examId then comes from the
	 * arguments.
	 */
	public GraphReportClassTest(){
	}
	
	/**
	 * examId goes into both the field and the argument bundle under "examId".
	 */
	public GraphReportClassTest(String examId){
		super();
		this.examId = examId;
		Bundle args = new Bundle();
		args.putString("examId", examId);
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		MyFunctions.setActionBarTitleSecondActivity(getActivity(), "Graph Report");
		View view = inflater.inflate(R.layout.graph_class_test, container, false);
		ButterKnife.bind(this, view);
		return view;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The bundle value replaces the field; a missing key gives an empty examId.
		if (getArguments() != null) examId = getArguments().getString("examId", "");
		// The chart container is not bound by ButterKnife, so it is looked up here once the view
		// exists.
		layout = getView().findViewById(R.id.chart); 
		studentId  = MyFunctions.getSharedPrefs(getActivity(), "from_user_id","588");
		// The network check decides between a live request and the last cached reply.
		if(MyFunctions.isNetworkAvailable(getActivity())){
			loadSubjectListFromServer();
		}else {
			loadSubjectListFromCache();
		}
		// The listener is attached after loading starts, so a spinner selection, including the
		// first one made after an adapter is set, leads to loadMarks*.
		spSubjects.setOnItemSelectedListener(this);
		
	}
	
	private void loadSubjectListFromCache() {
		// The cache is queried with the path and query only, without base_url; when it returns
		// null, nothing on screen changes.
		String url = "listSubjectsByStudentId.php?student_id="+studentId+"&exam_id="+examId;
		if (MyFunctions.chechVolleyCacheByUrl(getActivity(), url) != null) {
			// The cache entry is fetched a second time here, and its bytes are decoded with the
			// platform default charset.
			String data = new String(MyFunctions.chechVolleyCacheByUrl(getActivity(), url).data);
			try {
				JSONObject jsonResponse = new JSONObject(data);
				setDataToSpinner(jsonResponse);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void loadSubjectListFromServer() {
		loading.setVisibility(View.VISIBLE);
		// studentId and examId are appended to the query as they are, with no URL encoding.
		String url = getResources().getString(R.string.base_url)+"listSubjectsByStudentId.php?student_id="+studentId+"&exam_id="+examId;
		MyFunctions.sop(url);
		CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Method.GET,url,null,
		new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) { 
				MyFunctions.sop(response.toString());
				// The empty text is hidden before parsing; setDataToSpinner shows it again if the
				// reply reports failure or is malformed.
				tvEmpty.setVisibility(View.GONE);
				setDataToSpinner(response);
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
		// Caching the reply lets loadSubjectListFromCache find it later when offline.
		jsonObjReq.setShouldCache(true);
		// The timeout is 500000 ms with 0 retries, so a failed request goes straight to
		// onErrorResponse.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		AppController.getInstance().addToRequestQueue(jsonObjReq);
}

	
	/**
	 * Expects {"success":bool,"message":string,"parameters":[{"subject_id","subject_name"},...]};
	 * both lists are replaced on every call, even when the reply fails.
	 */
	private void setDataToSpinner(JSONObject jsonResponse) {
		subject_id = new ArrayList<String>();
		subject_name = new ArrayList<String>();
		try {
			boolean status = jsonResponse.getBoolean("success");
			String message = jsonResponse.getString("message");
			if(status){
				tvEmpty.setVisibility(View.GONE);
				JSONArray parameters = jsonResponse.getJSONArray("parameters");
				for(int count=0;count<parameters.length();count++){
					JSONObject eachParam = parameters.getJSONObject(count);
					subject_id.add(eachParam.getString("subject_id"));
					subject_name.add(eachParam.getString("subject_name"));
				}
				spSubjects.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, subject_name));
			}else{
				tvEmpty.setVisibility(View.VISIBLE);
				// org.json's getString turns a JSON null into the text "null", so that text is
				// treated as having no message.
				if(!message.equals("null")){
					tvEmpty.setText(message);
				}else{
					tvEmpty.setText("No data from server");
				}
			}
		} catch (JSONException e) {
			tvEmpty.setVisibility(View.VISIBLE);
			tvEmpty.setText("Bad Response From Server");
			e.printStackTrace();
		}catch(NullPointerException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Styles the renderer in mRenderer, so buildRenderer must run first. The axis ranges are
	 * fixed and are not taken from the data.
	 */
	private void setRendererStyling() {
		mRenderer.setApplyBackgroundColor(true);
        mRenderer.setAxisTitleTextSize(26);
        mRenderer.setChartTitleTextSize(26);
        mRenderer.setLabelsTextSize(35);
        mRenderer.setPanEnabled(false, false);
        mRenderer.setZoomEnabled(false, false);  
        // achartengine reads the margins as top, left, bottom, right.
        mRenderer.setMargins(new int[]{20, 30, 15, 0});  
        mRenderer.setZoomButtonsVisible(false);  
        mRenderer.setPointSize(10);  
        mRenderer.setBackgroundColor(Color.TRANSPARENT);  
        // Alpha 0 makes the margin area transparent whatever the RGB values are.
        mRenderer.setMarginsColor(Color.argb(0x00, 0x01, 0x01, 0x01));  
        mRenderer.setAxesColor(Color.BLACK);  
        mRenderer.setLabelsColor(Color.BLACK);
        mRenderer.setXLabelsColor(Color.BLACK); 
        mRenderer.setYLabelsColor(0,Color.BLACK);
        mRenderer.setXLabels(7);  
        mRenderer.setYLabels(5);     
        mRenderer.setShowGrid(true);
        mRenderer.setInitialRange(new double[]{1.0,7.0}, 1); 
        mRenderer.setDisplayValues(true);  
        mRenderer.setGridColor(getActivity().getResources().getColor(R.color.caldroid_holo_blue_dark));
        // The axes are fixed: x runs 0 to 8 and y runs 0 to 21. With pan and zoom off, a mark
        // above 21 or a test after the ninth (index 8) falls outside the view.
        mRenderer.setXAxisMin(0);  
        mRenderer.setXAxisMax(8);  
        mRenderer.setYAxisMin(0);  
        mRenderer.setYAxisMax(21);
	}

	/**
    * Builds an XY multiple dataset from the loaded marks.
    * 
    * @return the XY multiple dataset
    */
	private XYMultipleSeriesDataset buildDataset() {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        // The selected item's text becomes the series title, so a selection must exist before this
        // runs.
        XYSeries series = new XYSeries(spSubjects.getSelectedItem().toString());  
        for (int k = 0; k < mark.size(); k++) {  
        	Double data = 0.0d;
            try{
            	// Text that is not numeric plots as 0; for example, marks ["12","ab","15"] give
            	// the points (0,12), (1,0) and (2,15).
            	if(MyFunctions.isNumeric(mark.get(k))){
            		data = Double.parseDouble(mark.get(k));
            	}else{
            		data = 0.0;
            	}
            }catch(Exception e){
            	data = 0.0;
            	e.printStackTrace();
            }
            // x is the position in the reply, not a test number or date.
            series.add(k, data);  
        }  
        dataset.addSeries(series);
		return dataset;
	}

	/**
    * Builds an XY multiple series renderer.
    * 
    * @return the XY multiple series renderer
    */  
	private XYMultipleSeriesRenderer buildRenderer() {  
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();  
        // setRendererStyling later sets these same margins again on this renderer.
        renderer.setMargins(new int[]{20, 30, 15, 0});   
        XYSeriesRenderer r = new XYSeriesRenderer();  
        r.setColor(Color.BLUE);  
        r.setPointStyle(PointStyle.CIRCLE);  
        r.setFillPoints(true);  
        // There is only one series, so the legend entry is hidden.
        r.setShowLegendItem(false);  
        renderer.addSeriesRenderer(r);  
        renderer.setBackgroundColor(Color.TRANSPARENT);  
        renderer.setMarginsColor(Color.argb(0x00, 0x01, 0x01, 0x01));  
        return renderer;  
    }
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		// Every selection fetches again; nothing is kept per subject.
		if(MyFunctions.isNetworkAvailable(getActivity())){
			loadMarksFromServer();
		}else{
			loadMarksFromCache();
		}
	}



	private void loadMarksFromCache() {
		// The spinner position indexes subject_id, which relies on both lists being filled
		// together in setDataToSpinner.
		String url = "getClassTestHistoryByStudentID.php?StudentId="+studentId+"&SubjectId="+subject_id.get(spSubjects.getSelectedItemPosition());
		if (MyFunctions.chechVolleyCacheByUrl(getActivity(), url)!= null) {
			String data = new String(MyFunctions.chechVolleyCacheByUrl(getActivity(), url).data);
			try {
				JSONObject jsonResponse = new JSONObject(data);
				setDataToGraph(jsonResponse);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void loadMarksFromServer() {
		loading.setVisibility(View.VISIBLE);
		// Same position-to-id lookup as the cache path; the URL has the base prefix only here.
		String url = getResources().getString(R.string.base_url)+"getClassTestHistoryByStudentID.php?StudentId="+studentId+"&SubjectId="+subject_id.get(spSubjects.getSelectedItemPosition());
		MyFunctions.sop(url);
		CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Method.GET,url,null,
		new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) { 
				MyFunctions.sop(response.toString());
				tvEmpty.setVisibility(View.GONE);
				setDataToGraph(response);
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
		jsonObjReq.setShouldCache(true);
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		AppController.getInstance().addToRequestQueue(jsonObjReq);
	}

	/**
	 * Expects {"success":bool,"message":string,"parameters":[{"mark":...},...]}; mark is rebuilt
	 * on each call before the chart is drawn.
	 */
	private void setDataToGraph(JSONObject jsonResponse) {
		mark = new ArrayList<String>();
		try {
			boolean status = jsonResponse.getBoolean("success");
			String message = jsonResponse.getString("message");
			if(status){
				layout.setVisibility(View.VISIBLE);
				tvEmpty.setVisibility(View.GONE);
				JSONArray parameters = jsonResponse.getJSONArray("parameters");
				for(int count=0;count<parameters.length();count++){
					JSONObject eachParam = parameters.getJSONObject(count);
					mark.add(eachParam.getString("mark"));
				} 
				// The order matters: buildDataset reads mark, buildRenderer assigns mRenderer, and
				// only then can setRendererStyling style the mRenderer field.
				mDataset = buildDataset(); 
		        mRenderer = buildRenderer();  
		        setRendererStyling();
		        mChartView = ChartFactory.getLineChartView(getActivity(), mDataset, mRenderer);  
		        mRenderer.setSelectableBuffer(100);  
		        // Clearing the container first makes each new selection replace the chart instead
		        // of adding a second one below it.
		        layout.removeAllViews();
		        // The chart fills the container in both directions.
		        layout.addView(mChartView, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT,ActionBar.LayoutParams.FILL_PARENT));
		        mChartView.repaint();
			}else{
				layout.setVisibility(View.GONE);
				tvEmpty.setVisibility(View.VISIBLE);
				if(!message.equals("null")){
					tvEmpty.setText(message);
				}else{
					tvEmpty.setText("No data from server");
				}
			}
		} catch (JSONException e) {
			tvEmpty.setVisibility(View.VISIBLE);
			tvEmpty.setText("Bad Response From Server");
			e.printStackTrace();
		}catch(NullPointerException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
