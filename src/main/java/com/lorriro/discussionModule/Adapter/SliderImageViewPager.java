/*
 * Activity that pages through the image attachments of a post. onCreate parses the "path" extra as
 * a JSON array, keeps only "image"/"images" entries, and opens on the one whose file name matches
 * the "attachment_file" extra. Each page shows the local copy from the per-poster folder if it
 * exists, or else loads attachment_url with Picasso. Scrolling updates the title and fileMissing,
 * and the download menu item queues the current page's attachment with DownloadManager.
 */
package com.lorriro.discussionModule.Adapter;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.galleryModule.slider.ZoomImageView;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SliderImageViewPager extends BaseActivity
{
    /**
     * getCount uses the array passed in, but instantiateItem reads the activity's own attachments
     * field; onCreate passes that same array, so the two agree.
     */
    public class ImagePagerAdapter
    	extends PagerAdapter
    {
	    Activity activity;
	    private JSONArray attachments;

	    public ImagePagerAdapter(Activity activity, JSONArray paramJSONArray)
	    {
	      attachments = paramJSONArray;
	      this.activity = activity;
	    }

	    @Override
	    public void destroyItem(ViewGroup container, int position, Object object)
	    {
	      // Removes the wrapper layout that instantiateItem returned as the page key.
	      container.removeView((View)object);
	    }

	    @Override
	    public int getCount()
	    {
	      return this.attachments.length();
	    }

	    @Override
	    public Object instantiateItem(ViewGroup container, int position)
	    {
    	  RelativeLayout.LayoutParams paramViewGroup = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

    	  // Each page is a RelativeLayout wrapping the zoom view, and that wrapper is the object
    	  // the pager tracks.
    	  RelativeLayout layout = new RelativeLayout(activity);
    	  layout.setLayoutParams(paramViewGroup);

	      // Overwritten on every page build, so it refers to the most recently built page. With an
	      // offscreen limit of 1, that can be a neighbour of the visible page.
	      currentImageView = new ZoomImageView(activity);
	      currentImageView.setLayoutParams(paramViewGroup);

	      JSONObject localJSONObject1 = SliderImageViewPager.this.attachments.optJSONObject(position);
	      // Looks in the same per-poster folder as the attachment list, using the attachment_file
	      // name.
	      File filePath = new File(postDir, localJSONObject1.optString("attachment_file"));

	      if (filePath.exists()) {

	    	  Bitmap localBitmap = CommonUtil.decodeBitmapFromFile(filePath);
	    	  currentImageView.setImageBitmap(localBitmap);
	      } else
	      {
	    	  RequestCreator localRequestCreator = Picasso.with(activity).load(localJSONObject1.optString("attachment_url"));
	    	  localRequestCreator.placeholder(R.drawable.progress_animation);
	    	  localRequestCreator.into(currentImageView);
	      }

	      layout.addView(currentImageView);
	      // Index 0 places the page beneath any views already in the pager container.
	      container.addView(layout, 0);

	      return layout;
	    }

	    @Override
	    public boolean isViewFromObject(View paramView, Object paramObject)
	    {
	      // Holds because instantiateItem returns the page view itself.
	      return paramView == paramObject;
	    }
	}
    
	private JSONArray attachments;
	/**
	 * Null until the first onPageScrolled; after that it is TRUE when the page's local file is
	 * absent.
	 */
	Boolean fileMissing;
	private ZoomImageView currentImageView;
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so posted_by is
	 * read from preferences at that point and postDir is fixed from it.
	 */
	String downloadDir = CommonUtil.getDiscussionDirectory() + PrefsHelper.getString("posted_by", "") + "/";
	private ViewPager pager;

	final File postDir = new File(downloadDir);
	boolean resultOk = false;
	/**
	 * Index within the filtered image list, not within the raw "path" array.
	 */
	int initialPosition = 0;

	public void downloadCurrentAttachment()
	{
	    	try
	    	{
	    		JSONObject localJSONObject1 = this.attachments.optJSONObject(this.pager.getCurrentItem());
	    		// The URL is attachment_url with attachment_file appended, where only spaces are
	    		// encoded: base "files/" plus "my pic.jpg" gives "files/my%20pic.jpg".
	    		String filePath = localJSONObject1.optString("attachment_url") + localJSONObject1.optString("attachment_file").replace(" ", "%20");
	      
	    		String text = CommonUtil.getDiscussionDirectory() + PrefsHelper.getString("posted_by", "") + "/";
	    		File localFile = new File(text);
	    		new File(localFile, localJSONObject1.optString("attachment_file"));
	    		Toast.makeText(this, R.string.download_started_, Toast.LENGTH_SHORT).show();
	    		
	    		DownloadManager.Request localRequest = new DownloadManager.Request(Uri.parse(filePath));
	            localRequest.setTitle(getResources().getString(R.string.app_name));
	            localRequest.setDescription(getString(R.string.file_is_being_downloaded));
	            localRequest.allowScanningByMediaScanner();
	            localRequest.setNotificationVisibility(1);

	            // Creates the per-poster discussion folder if it is missing.
	            if (!localFile.isDirectory())
	            	localFile.mkdirs();
	            
	            // The destination is the upload path with posted_by appended, and the file keeps
	            // its attachment_file name.
	            localRequest.setDestinationUri(Uri.fromFile(new File(CommonUtil.getDiscussionUploadPath(this) + PrefsHelper.getString("posted_by", ""), localJSONObject1.optString("attachment_file"))));
	            
	            ((DownloadManager)getSystemService("download")).enqueue(localRequest);
	    	}
	    	catch (Exception localException)
	    	{
	    		// Any failure is logged and its text shown in a long toast.
	    		localException.printStackTrace();
	    		Toast.makeText(this, localException.toString(), Toast.LENGTH_LONG).show();
	    	}
	}
	

	@Override
    public void onBackPressed()
    {
    	// RESULT_OK is set only when resultOk was raised.
    	if (resultOk)
            setResult(RESULT_OK);

    	// finish closes the activity in addition to the default back handling.
    	finish();
        super.onBackPressed();
    }

	@Override
    public void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
    	setContentView(R.layout.view_pager);
    	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    	pager = ((ViewPager)findViewById(R.id.pager));

    	if (getIntent().getStringExtra("path") != null)
    	{
    		try
    		{
    			// Unlike the single-image screen, "path" here is a JSON array of attachment
    			// objects.
    			JSONArray localJSONArray = new JSONArray(getIntent().getStringExtra("path"));
    			attachments = new JSONArray();
    			int i = 0;
    			// Filters entries until i reaches the length, then wires the pager and leaves the
    			// loop. For raw [video, image "a", image "b"] and an attachment_file extra of "b",
    			// attachments becomes [a, b] and initialPosition becomes 1.
    			for (;;)
    			{
                    if (i >= localJSONArray.length())
                    {
                    	SliderImageViewPager.ImagePagerAdapter adapter = new SliderImageViewPager.ImagePagerAdapter(this, attachments);
                        pager.setAdapter(adapter);
                        // Keeps one page on each side of the current page built.
                        pager.setOffscreenPageLimit(1);
                        
                        // The listener is added before setCurrentItem, so the initial jump can
                        // also update the title and fileMissing.
                        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
                        {
                          @Override
                          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                          {
                            // Position 1 of 5 shows "2/5". This fires repeatedly during a swipe,
                            // with position being the page at the left edge of the scroll.
                            getSupportActionBar().setTitle(position + 1 + "/" + attachments.length());

                            if (new File(SliderImageViewPager.this.postDir, SliderImageViewPager.this.attachments.optJSONObject(position).optString("attachment_file")).exists())
                              fileMissing = Boolean.FALSE;
                            else
                              fileMissing = Boolean.TRUE;
                            // Rebuilding the menu inflates a fresh download item, so the item
                            // hidden after a tap shows again.
                            invalidateOptionsMenu();
                          }

                            @Override
                            public void onPageScrollStateChanged(int paramInt) {}

                            @Override
                            public void onPageSelected(int paramInt) {}
                        });
                    	
                        pager.setCurrentItem(initialPosition);
                        break;
                    }

                    JSONObject localJSONObject2 = localJSONArray.optJSONObject(i);
                    
                    if ((localJSONObject2.optString("attachment_type").trim().equalsIgnoreCase("image")) || (localJSONObject2.optString("attachment_type").trim().equalsIgnoreCase("images")))
                    {
                    	// The attachment_file extra must be present whenever path is; the match
                    	// ignores case.
                    	if (getIntent().getStringExtra("attachment_file").equalsIgnoreCase(localJSONObject2.optString("attachment_file")))
                    		initialPosition = attachments.length();

                    	attachments.put(localJSONObject2);
                    }
                    i++;
    			}
    		}
    		catch (JSONException e)
    		{
    			// Malformed JSON leaves the pager with no adapter, so the screen shows no pages.
    			e.printStackTrace();
    		}
    	}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu)
    {
    	getMenuInflater().inflate(R.menu.menu_download, paramMenu);
    	paramMenu.findItem(R.id.exam_download);

    	// Returning true means the inflated menu is shown.
    	return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
    	switch (paramMenuItem.getItemId())
    	{
    		case android.R.id.home:
    			onBackPressed();
    			break;

    		case R.id.exam_download:
                // Hides the tapped item and queues the page currently shown, whether or not a
                // local copy exists.
                paramMenuItem.setVisible(false);
                Toast.makeText(this, R.string.download_started_, Toast.LENGTH_LONG).show();
    			downloadCurrentAttachment();
                break;
    	}

    	return super.onOptionsItemSelected(paramMenuItem);
    }
}
