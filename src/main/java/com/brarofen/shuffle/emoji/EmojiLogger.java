/*
 * Reports that an emoji was added to a paragraph of an entity, in two ways. It builds a view-event
 * record from nested log packages and sends it through the Logger found in the Nirvana registry.
 * It then issues a request carrying the emoji id, document id and paragraph index. The entity
 * model must be non-null, because its id is read while building the URL.
 */
package com.brarofen.shuffle.emoji;

import com.brarofen.api.proto.Emoji;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.logv3.model.packages.ContentPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.model.packages.UrlPackage;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.shuffle.request.DataPageRequest;

import java.util.HashMap;
import java.util.Map;

public class EmojiLogger {

    public static void logEmojiView(EntityModel entityModel, Emoji emoji, int paragraphIndex){
        // The same item URL serves as both the raw and the normalized URL.
        String modelUrl = "shuffle://items/" + entityModel.getId();
        UrlPackage urlPackage = new UrlPackage.Builder()
                .url(modelUrl)
                .normalized_url(modelUrl)
                .build();
        ViewLogPackage.IndexPackage.Builder indexPackageBuilder = new ViewLogPackage.IndexPackage.Builder()
                .index(paragraphIndex);
        // The paragraph index is recorded twice, inside the index package and as the long value,
        // and the emoji id becomes the element name.
        ViewLogPackage.Builder viewLogBuilder = new ViewLogPackage.Builder()
                .url_package(urlPackage)
                .module("ui")
                .element(ViewLogPackage.Element.CARD)
                .action(ViewLogPackage.Action.ADD_STICKER)
                .name(emoji.id)
                .index(indexPackageBuilder.build())
                .value((long) paragraphIndex);
        TaskEvent.Builder taskEventBuilder = new TaskEvent.Builder()
                .action(TaskEvent.Action.VIEW_EVENT)
                .view_log_package(viewLogBuilder.build());
        ContentPackage.Builder contentPackageBuilder = new ContentPackage.Builder()
                .identity(entityModel.getIdString())
                .type(ContentPackage.Type.IAS);
        if (entityModel != null) {
            contentPackageBuilder.sub_type(entityModel.getContentType().name());
        }
        ExtraPackage.Builder extraPackageBuilder = new ExtraPackage.Builder();
        extraPackageBuilder.content_package(contentPackageBuilder.build());
        // The task event and extra package are passed as builders rather than built messages; the
        // content package identifies the entity by its id string.
        Nirvana.get(Logger.class).log(taskEventBuilder, extraPackageBuilder);

        Map<String, String> params = new HashMap<String, String>();
        params.put("emoji", emoji.id);
        params.put("docId", entityModel.getIdString());
        params.put("paragraphIndex", String.valueOf(paragraphIndex));
        // Request type 0, with the three parameters passed as a map; load is called with null and
        // the response is not read in this method.
        DataPageRequest<HttpResponse> request = new DataPageRequest<HttpResponse>(
                0, "http://api.example/api/v1/user/emoji.proto", params, HttpResponse.class);
        request.load(null);
    }
}
