/*
 * Builds the list of detail rows for one feed article off the main thread and hands it back to its
 * FeedPage. The article's description is parsed into rich-text pieces, and text, images and videos
 * each become their own model. These rows sit between a header row, which is the article model
 * itself, and a footer row. On the main thread the result becomes the page's items and is
 * announced as a refresh.
 */
package com.brarofen.shuffle.feed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.brarofen.api.proto.TemplateTypeEnum;
import com.brarofen.api.proto.Video;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.image.ImageUrlHelper;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.PageData;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.detail.ImageInfo;
import com.brarofen.shuffle.detail.RichTextParser;
import com.brarofen.shuffle.detail.VideoInfo;
import com.brarofen.shuffle.emoji.EmojiDataHelper;

import java.util.ArrayList;
import java.util.List;

class FeedBuildTask extends AsyncTask<EntityModel, Void, List<EntityModel>> {
    final FeedPage page;

    FeedBuildTask(FeedPage page) {
        this.page = page;
    }

    @Override
    protected List<EntityModel> doInBackground(EntityModel... models) {
        return processModels(models);
    }

    @Override
    protected void onPostExecute(List<EntityModel> models) {
        deliverItems(models);
    }

    protected List<EntityModel> processModels(EntityModel... models) {
        // Only the first argument is used; FeedPage passes a single model.
        EntityModel model = models[0];
        List<EntityModel> items = new ArrayList<>();
        String content = model.getInfo().getDescription();
        model.setTemplateType(TemplateTypeEnum.TemplateType.ARTICLE_HEADER);
        items.add(model);
        if (!TextUtils.isEmpty(content)) {
            List<ItemStat> stats = new ArrayList<>();
            List<Video> videos = new ArrayList<>();
            int imageIndex = 0;
            int videoIndex = 0;
            // Links inside text pieces become ShuffleUrlSpan through UrlSpanFactory; pieces of any
            // other type are skipped.
            for (Object p : RichTextParser.parse(content, new UrlSpanFactory())) {
                if (p instanceof CharSequence) {
                    CharSequence text = (CharSequence) p;
                    items.add(page.createTextModel(model, text));
                } else if (p instanceof ImageInfo) {
                    ImageInfo image = (ImageInfo) p;
                    String url = ImageUrlHelper.buildUrl(ShuffleApplication.getInstance(),
                            image.getUrl(), true);
                    // Images whose URL buildUrl can't produce are dropped and take no index, so
                    // imageIndex counts only the images that are shown.
                    if (!TextUtils.isEmpty(url)) {
                        image.setUrl(url);
                        EntityModel imageModel = page.createImageModel(model, image, imageIndex);
                        if (!CollectionUtils.isEmpty(imageModel.getStats())) {
                            stats.addAll(imageModel.getStats());
                        }
                        items.add(imageModel);
                        imageIndex++;
                    }
                } else if (p instanceof VideoInfo) {
                    VideoInfo video = (VideoInfo) p;
                    EntityModel videoModel = page.createVideoModel(model, video, videoIndex);
                    items.add(videoModel);
                    // Every video row takes an index. The header ends up holding the videos of all
                    // video rows and the stats of all image rows.
                    videos.addAll(videoModel.getVideos());
                    videoIndex++;
                }
            }
            model.setStats(stats);
            model.setVideos(videos);
        }
        // The footer is added even when the description is empty, so the list always holds at
        // least a header and a footer.
        EntityModel tail = new EntityModel(model.getEntity());
        tail.setTemplateType(TemplateTypeEnum.TemplateType.ARTICLE_FOOTER);
        items.add(tail);
        for (int i = 0; i < items.size(); i++) {
            EntityModel item = items.get(i);
            // Each row is tagged with its position in the whole list, with the header at 0.
            item.setTag(R.id.entity_model_model_index, i);
        }
        EmojiDataHelper.loadRandom(model, items.size());
        return items;
    }

    protected void deliverItems(List<EntityModel> items) {
        // Runs on the main thread. Setting loaded makes onLoadMore a no-op from here on.
        page.loading = false;
        page.loaded = true;
        page.items = items;
        page.notifyDataLoaded(DataLoadListener.Op.REFRESH, new PageData(0, null, null, items));
    }
}
