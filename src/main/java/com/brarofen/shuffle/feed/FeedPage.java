/*
 * Detail page for a single feed article identified by a document id. A load or refresh sends a
 * Volley request for the article. FeedResponseListener or FeedErrorListener then calls
 * onModelLoaded, which loads emoji data and starts a FeedBuildTask that splits the article into
 * rows and sets items. The loading flag allows one request at a time. The loaded flag, set by the
 * build task, turns later load-more calls into no-ops, while refresh still reloads.
 */
package com.brarofen.shuffle.feed;

import com.brarofen.api.proto.ContentTypeEnum;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.api.proto.Image;
import com.brarofen.api.proto.TemplateTypeEnum;
import com.brarofen.api.proto.Video;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.model.BasicItemInfo;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.detail.ImageInfo;
import com.brarofen.shuffle.detail.VideoInfo;
import com.brarofen.shuffle.emoji.EmojiDataHelper;
import com.brarofen.shuffle.request.VolleyDataRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedPage extends Page {
    private EntityModel model;
    private String docId;
    /**
     * Null until the first build finishes; written by FeedBuildTask.
     */
    List<EntityModel> items;
    protected boolean loading;
    boolean loaded;

    @Override
    public Object getItem(int index) {
        return getItemAt(index);
    }

    public FeedPage(String id) {
        super(null);
        docId = id;
        loading = false;
        loaded = false;
    }

    public EntityModel getModel() {
        return model;
    }

    @Override
    public String getUrl() {
        // Without a document id, the page's hash code tells instances' URLs apart.
        return docId != null ? "ripple://detail/feed/" + docId : "ripple://detail/feed/" + hashCode();
    }

    @Override
    public boolean isPendingLoad() {
        return !loaded;
    }

    @Override
    public List<EntityModel> getItems() {
        return items;
    }

    public EntityModel getItemAt(int index) {
        // An unbuilt list or an out-of-range index gives null instead of throwing.
        if (items != null && index >= 0 && index < items.size())
            return items.get(index);
        else
            return null;
    }

    @Override
    protected void onLoadMore() {
        // Once built, load-more does nothing; only onRefresh fetches again.
        if (loaded) return;
        if (docId == null) {
            notifyLoadError(DataLoadListener.Op.REFRESH, new IllegalArgumentException("model id is null"));
        } else {
            startRefresh();
        }
    }

    @Override
    protected void onRefresh() {
        startRefresh();
    }

    private void startRefresh() {
        // Calls made while a request is in flight are ignored; loading is cleared in onModelLoaded
        // when the response or error arrives.
        if (!loading) {
            loading = true;
            notifyLoadStart(DataLoadListener.Op.REFRESH);
            requestFeed();
        }
    }

    protected void requestFeed() {
        HashMap<String, String> headers = new HashMap<>();
        // docId is put into the query as is, without URL encoding; caching is turned off below, so
        // every refresh goes to the network.
        String url = String.format("http://api.example/api/v2/feed.proto?docid=%s&emoji=true", docId);
        VolleyDataRequest<HttpResponse> request = new VolleyDataRequest<>(url, headers,
                HttpResponse.class, new FeedResponseListener(this), new FeedErrorListener(this));
        request.setShouldCache(false);
        request.send();
    }

    public void onModelLoaded(EntityModel model) {
        loading = false;
        // Both a failed request and an empty response arrive here as null.
        if (model == null) {
            notifyLoadError(DataLoadListener.Op.REFRESH, new IllegalStateException("model is null."));
        } else {
            this.model = model;
            // Emoji data is loaded before the rows are built; the build task later calls
            // loadRandom with the row count.
            EmojiDataHelper.load(this.model);
            buildItems();
        }
    }

    protected void buildItems() {
        new FeedBuildTask(this).execute(model);
    }

    /**
     * Text row: the title holds the plain string, while the display text keeps the spans.
     */
    EntityModel createTextModel(EntityModel provider, CharSequence text) {
        Entity.Builder entity = new Entity.Builder();
        entity.template_type(TemplateTypeEnum.TemplateType.ARTICLE_TEXT);
        entity.content_type(ContentTypeEnum.ContentType.FEED);
        entity.title(text.toString());
        EntityModel model = new EntityModel(entity.build());
        model.setDisplayText(text);
        model.setProvider(provider);
        return model;
    }

    EntityModel createImageModel(EntityModel provider, ImageInfo image, int index) {
        Entity.Builder entity = new Entity.Builder();
        entity.template_type(TemplateTypeEnum.TemplateType.ARTICLE_IMAGE);
        entity.content_type(ContentTypeEnum.ContentType.FEED);
        List<Image> images = new ArrayList<>();
        Image.Builder imageBuilder = new Image.Builder();
        imageBuilder.url(image.getUrl());
        imageBuilder.width(image.getWidth());
        imageBuilder.height(image.getHeight());
        images.add(imageBuilder.build());
        entity.image(images);
        EntityModel model = new EntityModel(entity.build());
        model.setProvider(provider);
        // Position among the images actually kept in the article, stored as a tag.
        model.setTag(R.id.image_info_index, index);

        return model;
    }

    /**
     * Shares the provider's node info and title instead of setting a provider. The cover is null
     * when the video has no cover.
     */
    protected EntityModel createVideoModel(EntityModel provider, VideoInfo video, int index) {
        Entity.Builder entity = new Entity.Builder();
        entity.template_type(TemplateTypeEnum.TemplateType.ARTICLE_VIDEO);
        entity.content_type(ContentTypeEnum.ContentType.FEED);
        List<Video> videos = new ArrayList<>();
        Image cover = null;
        if (video.getCover() != null) {
            cover = new Image.Builder().url(video.getCover()).build();
        }
        videos.add(new Video.Builder()
                .cover(cover)
                .url(video.getUrl())
                .build());
        entity.video(videos);
        entity.title(provider.getTitle());
        EntityModel model = new EntityModel(entity.build());
        // Only the node is copied into a fresh info object, so the provider's other info fields
        // are not carried over.
        model.setInfo(BasicItemInfo.builder().setNode(provider.getInfo().getNode()).build());
        model.setTag(R.id.video_info_index, index);
        return model;
    }
}
