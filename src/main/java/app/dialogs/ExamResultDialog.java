/*
 * Full-screen dialog that shows one student's exam result: header details, a circular profile
 * photo, and one row per subject with a pass or fail badge. The constructor only stores the
 * student and exam beans. onCreate sets the layout and then calls initViews, which finds the views
 * and calls bindData, so binding always runs after setContentView. Tapping the name or the
 * view-profile link passes the student's id and name to AppUtils.openUserProfileIfAllowed. Picasso
 * loads the photo and crops it through the nested CircleTransform.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.lorriro.Utils.AppUtils;
import com.lorriro.model.ExamResultAdmin;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ExamResultDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;
    private Activity activity;
    private TextView nameText, grNumberText, rollNoText, examNameText,
            descriptionText, classRoomsText, totalMarksText;
    private TextView obtainedMarksText, percentageText, rankText, viewProfileText;
    private ImageView profileImage;
    private ExamResultAdmin.DataBean.MarksDataBean.StudentsBean student;
    private ExamResultAdmin.DataBean.ExamDetailsBean examDetails;
    private LinearLayout marksContainer;

    public ExamResultDialog(Context context, ExamResultAdmin.DataBean.MarksDataBean.StudentsBean student, ExamResultAdmin.DataBean.ExamDetailsBean examDetails) {
        super(context);
        this.context = context;
        // The cast requires the context to be an Activity, or construction throws
        // ClassCastException; bindData gives this activity to Picasso.with.
        this.activity = (Activity) context;
        this.student = student;
        this.examDetails = examDetails;
    }

    private void initViews() {
        nameText = findViewById(R.id.txtExamDetailsStudentName);
        grNumberText = findViewById(R.id.txtGrNumber);
        examNameText = findViewById(R.id.txtExamName);
        descriptionText = findViewById(R.id.txtExamDescription);
        classRoomsText = findViewById(R.id.txtClassRooms);
        totalMarksText = findViewById(R.id.txtTotalMarks);
        obtainedMarksText = findViewById(R.id.txtObtainedMarks);
        percentageText = findViewById(R.id.txtPercentage);
        rankText = findViewById(R.id.txtRankNumber);
        viewProfileText = findViewById(R.id.txtViewProfile);
        rollNoText = findViewById(R.id.txtRollNo);
        // OR-ing in the underline flag keeps the paint flags the view already has and only adds
        // the underline.
        viewProfileText.setPaintFlags(viewProfileText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        profileImage = findViewById(R.id.imgStudentProfilePicture);
        // The name and the link both use this dialog's onClick, which ignores which view was
        // tapped, so both open the same profile.
        nameText.setOnClickListener(this);
        viewProfileText.setOnClickListener(this);
        marksContainer = findViewById(R.id.linearStudentMarksParent);
        // bindData writes into every view looked up above, so it must run after those lookups.
        bindData();
    }

    private void bindData() {
        nameText.setText(student.getName());
        // The GR label and the number are joined with no space between them, while the roll number
        // line below inserts one.
        grNumberText.setText(context.getResources().getString(R.string.gr_no_) + student.getGr_no());
        totalMarksText.setText(student.getTotal_marks());
        obtainedMarksText.setText(student.getObtained_marks());
        // The raw percentage value gets a "%" suffix, so 78.5 shows as "78.5%".
        percentageText.setText(student.getPercentage() + "%");
        rankText.setText(student.getRank());
        rollNoText.setText(context.getResources().getString(R.string.roll_no) + " " + student.getRoll_no());
        examNameText.setText(examDetails.getName());
        descriptionText.setText(examDetails.getDescription());
        // Classroom names are joined with a comma and no space, so A and B show as "A,B".
        classRoomsText.setText(TextUtils.join(",", student.getClassroom()));
        // Picasso loads the picture asynchronously, applies CircleTransform, and only then sets
        // the result into profileImage.
        RequestCreator requestCreator = Picasso.with(activity).load(student.getProfile_pic());
        requestCreator.transform(new CircleTransform());
        requestCreator.into(profileImage);

        // One row is built per subject and appended to marksContainer in list order.
        for (int i = 0; i < student.getSubjects().size(); i++) {
            ExamResultAdmin.DataBean.MarksDataBean.StudentsBean.SubjectsBeanX subject = student.getSubjects().get(i);
            // Inflating with a null parent drops the root layout params from the XML, so explicit
            // MATCH_PARENT/WRAP_CONTENT params are set on the row next.
            View marksView = LayoutInflater.from(context).inflate(R.layout.single_exm_result_subjectwise_mark, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so this is a 5-pixel top gap between rows, not 5 dp.
            layoutParams.setMargins(0, 5, 0, 0);
            marksView.setLayoutParams(layoutParams);
            TextView subjectNameText = marksView.findViewById(R.id.txtSubjectName);
            TextView typeText = marksView.findViewById(R.id.txtTypes);
            // These locals shadow the dialog's fields of the same names; here they are the row's
            // own views.
            TextView totalMarksText = marksView.findViewById(R.id.txtTotalMarks);
            TextView obtainedMarksText = marksView.findViewById(R.id.txtObtainedMarks);
            TextView passingMarksText = marksView.findViewById(R.id.txtPassingMarks);
            subjectNameText.setText(subject.getName());
            totalMarksText.setText(subject.getTotal_marks());
            obtainedMarksText.setText(subject.getObtained_marks());
            passingMarksText.setText(subject.getPassing_marks());
            // Obtained marks of "absent" or "na", in any letter case, skip the numeric comparison;
            // any other value is parsed as a number.
            if (!subject.getObtained_marks().equalsIgnoreCase("absent") && !subject.getObtained_marks().equalsIgnoreCase("na")) {
                // The check is strictly less-than. With passing 35, obtained 32 gives fail on red,
                // and obtained 35 gives pass on green.
                if (Double.parseDouble(subject.getObtained_marks()) < Double.parseDouble(subject.getPassing_marks())) {
                    typeText.setText(context.getString(R.string.fail));
                    // The cast requires the badge background to be a GradientDrawable. mutate()
                    // gives this row its own drawable state, so recoloring it does not tint badges
                    // in other rows that share the resource.
                    GradientDrawable typeBackground = (GradientDrawable) typeText.getBackground().mutate();
                    typeBackground.setColor(ContextCompat.getColor(context, R.color.red1));
                } else {
                    typeText.setText(context.getString(R.string.pass));
                    GradientDrawable typeBackground = (GradientDrawable) typeText.getBackground().mutate();
                    typeBackground.setColor(ContextCompat.getColor(context, R.color.green_dark));
                }
            } else {
                // An absent student counts as a fail, shown as white text on red.
                if(subject.getObtained_marks().equalsIgnoreCase("absent")) {
                    typeText.setText(context.getString(R.string.fail));
                    typeText.setTextColor(context.getResources().getColor(R.color.white));
                    GradientDrawable typeBackground = (GradientDrawable) typeText.getBackground().mutate();
                    typeBackground.setColor(ContextCompat.getColor(context, R.color.red1));
                }else {
                    // For "na" the badge is hidden entirely.
                    typeText.setVisibility(View.GONE);
                    GradientDrawable typeBackground = (GradientDrawable) typeText.getBackground().mutate();
                    typeBackground.setColor(ContextCompat.getColor(context, R.color.red1));
                }
            }

            marksContainer.addView(marksView);
        }

    }

    @Override
    public void onClick(View view) {
        // Opens the profile through AppUtils, which decides whether opening is allowed.
        AppUtils.openUserProfileIfAllowed(student.getUser_id(), student.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this call has to come
        // before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog_exam_result_details);
        // Sizes the window to fill the screen once the content is set.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initViews();
    }

    // Crops the image to a centered square and draws it as a circle.
    public class CircleTransform implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            // The square side is the shorter edge. A 400x300 source gives size 300, x = 50 and y =
            // 0, a centered 300x300 crop.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // createBitmap can hand back the source itself when the crop covers the whole bitmap,
            // as with an already square image. Picasso requires the input to be recycled only when
            // a different bitmap is returned, hence the identity check.
            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // The CLAMP shader paints the squared bitmap's pixels wherever the paint draws.
            // Drawing only a circle leaves the corners of the output unpainted.
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // With size 300, r is 150, so the circle is centered at (150,150) and touches all four
            // edges.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            // The circle's pixels now live in bitmap, so the intermediate square can be recycled
            // before returning.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso adds this key to its cache key. A fixed string works because the transform
            // takes no parameters, so every result for the same image is identical.
            return "circle";
        }

    }
}
