/*
 * Lets the user write a photo note with up to three photos, taken with the camera or picked from
 * the gallery, prefilled from a draft passed in the launching intent. onCreate sets the layout,
 * finds the views, attaches the listener fields and loads the draft. The listener classes reach
 * the private steps through the static access methods. photoPaths holds the attached files, and
 * its size picks which preview slot the next photo fills. photoPath is the file the pending pick
 * or capture writes to, and onActivityResult saves or compresses that image and shows it.
 */
package com.veltelix.travel.ui.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.TempPhotoNoteModel;
import com.lvyou.ba.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddPhotoClickListener;
import unnamed.AddTeamClickListener;
import unnamed.ActivityClassMapper;
import unnamed.AppState;
import unnamed.BackClickListener;
import unnamed.CancelClickListener;
import unnamed.LoadTempPublishCallback;
import unnamed.GoToTmpClickListener;
import unnamed.ImageLoader;
import unnamed.ImageUtil;
import unnamed.LoadCallback;
import unnamed.LoadingIndicator;
import unnamed.SaveClickListener;
import unnamed.SaveTmpClickListener;
import unnamed.SelectLocalClickListener;
import unnamed.TakePhotoClickListener;
import unnamed.TempNoteTypeClickListener;

public class LoadTemp extends Activity {
    /**
     * The request codes of the gallery and the camera, which openPhotoChooser sends and
     * onActivityResult tells apart.
     */
    private final int pickRequestCode = 1001;
    private final int captureRequestCode = 1002;
    private ImageLoader imageLoader = new ImageLoader(this, R.drawable.photo_default_show);
    public EditText noteContentEdit;
    public ImageView addPhotoImage;
    public LinearLayout weiboShareLayout;
    public LinearLayout uploadImgLayout;
    public Button takePhotoButton;
    public Button selectLocalButton;
    public Button cancelButton;
    public Button addTeamButton;
    public Button backButton;
    public ImageView photoView1;
    public ImageView photoView2;
    public ImageView photoView3;
    private RelativeLayout titleBarLayout;
    public TempPhotoNoteModel tempNote;
    public TextView noteType1;
    public TextView noteType2;
    public TextView noteType3;
    public TextView noteType4;
    public TextView noteType5;
    public TextView noteType6;
    public TextView titleText;
    /**
     * Target file of the pending pick or capture. It is replaced on every chooser launch, and a
     * gallery result is written to it.
     */
    public String photoPath = null;
    public int noteType = 1;
    /**
     * The same key goes to the show call in onCreate and the hide call in loadDraft, so both act
     * on one loading indicator.
     */
    final long sessionId = ActivityClassMapper.generateKey(this);
    /**
     * At most three entries, by the check in openPhotoChooser. A camera path is added before the
     * capture starts and removed if it is cancelled. A gallery path is added only after the image
     * is saved.
     */
    public List photoPaths = new ArrayList();
    public LinearLayout tmpPhotoLayout;
    public Button saveTmpButton;
    public Button goToTmpButton;
    /**
     * Built at construction with this activity and attached to views only in bindListeners. All
     * six note-type views share this one listener.
     */
    View.OnClickListener noteTypeClickListener = new TempNoteTypeClickListener(this);
    View.OnClickListener backClickListener = new BackClickListener(this);
    View.OnClickListener addPhotoClickListener = new AddPhotoClickListener(this);
    View.OnClickListener cancelClickListener = new CancelClickListener(this);
    View.OnClickListener takePhotoClickListener = new TakePhotoClickListener(this);
    View.OnClickListener selectLocalClickListener = new SelectLocalClickListener(this);
    View.OnClickListener addTeamClickListener = new AddTeamClickListener(this);
    public LoadCallback publishCallback = new LoadTempPublishCallback(this);
    public View.OnClickListener saveClickListener = new SaveClickListener(this);
    public View.OnClickListener saveTmpClickListener = new SaveTmpClickListener(this);
    public View.OnClickListener goToTmpClickListener = new GoToTmpClickListener(this);

    // Without options, images larger than 2000px on a side are decoded at half size.
    public static Bitmap decodeBitmap(byte[] data, BitmapFactory.Options opts) {
        // Null data gives null. Caller options are used unchanged, and only without them is the
        // size read first to choose a sample size.
        if (data != null) {
            if (opts == null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This pass fills outWidth and outHeight without decoding any pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                options.inSampleSize = 1;
                // Example: a 3000x1800 image has outWidth over 2000, so sample size 2 decodes it
                // at 1500x900. A 2000x2000 image stays at full size, since the test is strictly
                // greater.
                if (options.outWidth > 2000 || options.outHeight > 2000) {
                    options.inSampleSize = 2;
                }
                // This must be cleared, or the second decode would again return only bounds and no
                // bitmap.
                options.inJustDecodeBounds = false;
                return BitmapFactory.decodeByteArray(data, 0, data.length, options);
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        }
        return null;
    }

    /**
     * Must run after setContentView, since each lookup searches the inflated layout, and before
     * bindListeners and loadDraft, which use these fields.
     */
    private void initViews() {
        this.noteContentEdit = (EditText) findViewById(R.id.noteContentEdit);
        this.addPhotoImage = (ImageView) findViewById(R.id.addPhotoLayout);
        this.weiboShareLayout = (LinearLayout) findViewById(R.id.txWeiboShareLayout);
        this.uploadImgLayout = (LinearLayout) findViewById(R.id.uploadImgLayout);

        this.saveTmpButton = (Button) findViewById(R.id.saveTmpBtn);
        this.goToTmpButton = (Button) findViewById(R.id.goToTmp);
        this.takePhotoButton = (Button) findViewById(R.id.takePhotoButt);
        this.selectLocalButton = (Button) findViewById(R.id.selectlocalButt);
        this.cancelButton = (Button) findViewById(R.id.cancelButt);
        this.backButton = (Button) findViewById(R.id.backOneTextApp);
        this.tmpPhotoLayout = (LinearLayout) findViewById(R.id.tmpPhoto1);

        this.titleText = (TextView) findViewById(R.id.textOneTextApp);
        this.titleBarLayout = (RelativeLayout) findViewById(R.id.app_base_tittlebar_one_text_layout);
        this.addTeamButton = (Button) findViewById(R.id.addTeamOneTextApp);

        this.noteType1 = (TextView) findViewById(R.id.noteType1);
        this.noteType2 = (TextView) findViewById(R.id.noteType2);
        this.noteType3 = (TextView) findViewById(R.id.noteType3);
        this.noteType4 = (TextView) findViewById(R.id.noteType4);
        this.noteType5 = (TextView) findViewById(R.id.noteType5);
        this.noteType6 = (TextView) findViewById(R.id.noteType6);
        this.photoView1 = (ImageView) findViewById(R.id.tmpPhotoView1);
        this.photoView2 = (ImageView) findViewById(R.id.tmpPhotoView2);
        this.photoView3 = (ImageView) findViewById(R.id.tmpPhotoView3);
    }

    /**
     * Launches the gallery for the pick code or the camera for the capture code. Any other code
     * still resets photoPath but launches nothing.
     */
    private void openPhotoChooser(int requestCode) {
        // With three paths already held, only a toast shows and nothing is launched.
        if (this.photoPaths.size() >= 3) {
            Toast.makeText(this, "单篇随记最多只能上传3张照片哦", Toast.LENGTH_SHORT).show();
        } else if (!this.isSdCardMounted()) {
            Toast.makeText(this, "您手机没有内存卡无法上传照片。", Toast.LENGTH_SHORT).show();
        } else {
            // The folder must exist before either result is written into it.
            File f = new File(AppState.photoDir);
            if (!f.exists()) {
                f.mkdirs();
            }

            // The file name is the current time in milliseconds, so a clock value of 1234 gives
            // photoDir followed by 1234.jpg.
            String imagePath = AppState.photoDir + System.currentTimeMillis() + ".jpg";
            if (this.photoPath != null) {
                this.photoPath = null;
            }

            this.photoPath = imagePath;
            if (requestCode == pickRequestCode) {
                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction(Intent.ACTION_GET_CONTENT);
                pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
                this.startActivityForResult(pickIntent, pickRequestCode);
            } else if (requestCode == captureRequestCode) {
                // Recorded before the camera starts, so onActivityResult can take the last entry
                // as the captured file, or drop it on cancel.
                this.photoPaths.add(imagePath);
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
                this.startActivityForResult(captureIntent, captureRequestCode);
            }
        }

    }

    /**
     * Static entry points that let the listener classes run this activity's private steps.
     */
    public static void accessApplyNoteTypeStyle(LoadTemp temp) {
        temp.applyNoteTypeStyle();
    }

    public static void accessOpenPhotoChooser(LoadTemp temp, int requestCode) {
        temp.openPhotoChooser(requestCode);
    }

    /**
     * Picks the slot from the number of paths already held, so the path must be in photoPaths
     * before the call. With one path it fills the first view. With three it fills the third and
     * hides the add-photo image. Zero, or a fourth draft photo, shows nothing.
     */
    private void showPhoto(String photoPath) {
        switch (this.photoPaths.size()) {
            case 1:
                this.photoView1.setVisibility(View.VISIBLE);
                this.imageLoader.display(this.photoView1, photoPath);
                break;
            case 2:
                this.photoView2.setVisibility(View.VISIBLE);
                this.imageLoader.display(this.photoView2, photoPath);
                break;
            case 3:
                this.photoView3.setVisibility(View.VISIBLE);
                this.imageLoader.display(this.photoView3, photoPath);
                this.addPhotoImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Read-only or absent external storage counts as not mounted.
     */
    private boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1, then closes the
     * input, so the caller must not use it again.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        byte[] data = baos.toByteArray();
        baos.close();
        inputStream.close();
        return data;
    }

    /**
     * Must follow initViews, because it calls methods on the view fields.
     */
    private void bindListeners() {
        this.backButton.setOnClickListener(backClickListener);
        this.addPhotoImage.setOnClickListener(addPhotoClickListener);
        this.cancelButton.setOnClickListener(cancelClickListener);
        this.takePhotoButton.setOnClickListener(takePhotoClickListener);
        this.selectLocalButton.setOnClickListener(selectLocalClickListener);
        this.saveTmpButton.setOnClickListener(saveTmpClickListener);
        this.goToTmpButton.setOnClickListener(goToTmpClickListener);
        this.addTeamButton.setOnClickListener(addTeamClickListener);
        this.noteType1.setOnClickListener(noteTypeClickListener);
        this.noteType2.setOnClickListener(noteTypeClickListener);
        this.noteType3.setOnClickListener(noteTypeClickListener);
        this.noteType4.setOnClickListener(noteTypeClickListener);
        this.noteType5.setOnClickListener(noteTypeClickListener);
        this.noteType6.setOnClickListener(noteTypeClickListener);
    }

    public static void accessHideUploadOrExit(LoadTemp temp) {
        temp.hideUploadOrExit();
    }

    /**
     * Gives all six note-type views the same background, so none stays marked.
     */
    private void applyNoteTypeStyle() {
        this.noteType1.setBackgroundResource(R.drawable.photo_add_type_check);
        this.noteType2.setBackgroundResource(R.drawable.photo_add_type_check);
        this.noteType3.setBackgroundResource(R.drawable.photo_add_type_check);
        this.noteType4.setBackgroundResource(R.drawable.photo_add_type_check);
        this.noteType5.setBackgroundResource(R.drawable.photo_add_type_check);
        this.noteType6.setBackgroundResource(R.drawable.photo_add_type_check);
    }

    /**
     * A null note or a note_id of 0 leaves the form empty. Otherwise each draft path is added and
     * then shown, so a draft with two photos fills the first two slots.
     */
    private void loadDraft() {
        Bundle bundle = this.getIntent().getExtras();
        this.tempNote = (TempPhotoNoteModel) bundle.getSerializable("parameterTempPhotoNoteModel");
        if (this.tempNote != null && this.tempNote.note_id != 0L) {
            this.noteContentEdit.setText(this.tempNote.content);
            if (this.tempNote.photoList.size() > 0) {
                int photoCount = 0;
                for (photoCount = 0; photoCount < this.tempNote.photoList.size(); ++photoCount) {
                    this.photoPaths.add((String) this.tempNote.photoList.get(photoCount));
                    this.showPhoto((String) this.tempNote.photoList.get(photoCount));
                }
            }
        }

        // Runs whether or not a draft was found, closing the indicator opened in onCreate.
        LoadingIndicator.hideView(this.sessionId);
    }

    /**
     * The first back press only closes the upload panel; the screen finishes on a
     * later press, once the panel is gone.
     */
    private void hideUploadOrExit() {
        if (this.uploadImgLayout.getVisibility() == View.GONE) {
            this.finish();
        } else {
            this.uploadImgLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick skips all handling, a cancelled capture drops its path.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case pickRequestCode:
                    // The chosen image is read fully into memory, decoded with the size cap of
                    // decodeBitmap, and written to photoPath with the value 40 passed to
                    // ImageUtil.saveBitmap.
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();

                    try {
                        InputStream in = cr.openInputStream(Uri.parse(uri.toString()));
                        byte[] temp = readStream(in);
                        Bitmap imgOld = decodeBitmap(temp, null);
                        ImageUtil.saveBitmap(this.photoPath, imgOld, 40);
                        // Added only after saving, so a failed read or decode leaves photoPaths
                        // and the slots unchanged.
                        this.photoPaths.add(this.photoPath);
                        this.showPhoto((String) this.photoPaths.get(this.photoPaths.size() - 1));
                        imgOld.recycle();
                    } catch (FileNotFoundException e) {
                        // Failures are only logged, and the user sees no message.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case captureRequestCode:
                    // The last path is the one added in openPhotoChooser before the camera
                    // started.
                    ImageUtil.compressImage((String) this.photoPaths.get(this.photoPaths.size() - 1));
                    this.showPhoto((String) this.photoPaths.get(this.photoPaths.size() - 1));
                    break;
                default:
                    break;
            }
        } else if (requestCode == captureRequestCode) {
            // A cancelled capture leaves no photo: its path goes.
            this.photoPaths.remove(this.photoPaths.size() - 1);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout comes before initViews, listeners are attached before the
        // draft loads, and loadDraft hides the indicator shown here.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.photo_add_new_note);
        LoadingIndicator.showView(this, this.sessionId);
        BaseApplicationList.getInstance().addActivity(this);
        this.initViews();
        // The title bar's right button is reused as the publish button, so its text, colour and
        // background are set here.
        this.titleText.setText("发表游记");
        this.addTeamButton.setVisibility(View.VISIBLE);
        this.addTeamButton.setText("发表   ");
        this.addTeamButton.setTextColor(Color.WHITE);
        this.addTeamButton.setTextSize(16.0F);
        this.addTeamButton.setBackgroundColor(Color.TRANSPARENT);
        this.bindListeners();
        this.loadDraft();
        File f = new File(AppState.photoDir);
        if (!f.exists()) {
            f.mkdirs();
        }

    }
}
