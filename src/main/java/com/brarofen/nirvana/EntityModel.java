/*
 * Wraps a protobuf Entity as a NirvanaItem tree node. The constructor copies the entity into a
 * mutable builder and fills defaults for the publish date and the share and favorite summaries. It
 * resolves the content and template types, and recursively wraps channel children, sub-entities,
 * attachments and the provider as further EntityModels. It then derives the display fields of
 * BaseItem: action, icon stat, badge image, size subtitle, info, video groups and label text.
 * setProvider, setTemplateType and setVideos change the builder and rebuild the cached entity.
 */
package com.brarofen.nirvana;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.brarofen.api.proto.AppDetail;
import com.brarofen.api.proto.ContentTypeEnum;
import com.brarofen.api.proto.Detail;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.FavoriteSummary;
import com.brarofen.api.proto.Image;
import com.brarofen.api.proto.ShareSummary;
import com.brarofen.api.proto.TemplateTypeEnum;
import com.brarofen.api.proto.Video;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.base.utils.TextUtil;
import com.brarofen.nirvana.volley.UrlTransformer;
import com.brarofen.nirvana.util.ResourceStrings;
import com.brarofen.nirvana.model.ActionInfo;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ContainerItem;
import com.brarofen.nirvana.model.BasicItemInfo;
import com.brarofen.nirvana.model.BasicItemInfoBuilder;
import com.brarofen.nirvana.model.BasicItemStatBuilder;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.nirvana.model.NirvanaActionBuilder;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EntityModel extends BaseItem implements Parcelable {
    /**
     * Returned by getAppDetail2 when the entity has no app detail, so callers get an empty detail
     * instead of null.
     */
    private static final AppDetail EMPTY_APP_DETAIL = new AppDetail.Builder().build();
    public static final Parcelable.Creator<EntityModel> CREATOR = new EntityModelCreator();

    /**
     * Mutable copy of the source entity. Most getters read from it, and every setter that changes
     * it also rebuilds entity.
     */
    protected final Entity.Builder builder;
    /**
     * Immutable snapshot built from builder. It must be rebuilt after each builder change so that
     * getEntity and BadgeUtil see current values.
     */
    private Entity entity;
    private ItemStat badgeImage;
    private CharSequence displayText;
    private ContentTypeEnum.ContentType contentType;
    /**
     * Template as resolved at construction. Unlike templateType, setTemplateType does not change
     * it, and toString reports it.
     */
    private TemplateTypeEnum.TemplateType initialTemplate;
    private TemplateTypeEnum.TemplateType templateType;
    private EntityModel provider;

    public EntityModel(Entity entity) {
        super();
        tagMap = new SparseArray<Object>();
        this.builder = new Entity.Builder(entity);
        // A missing publish date falls back to the first sub-entity's date, then to 0, so the
        // value copied into total is never null.
        if (builder.datePublished == null && !CollectionUtils.isEmpty(entity.sub_entity)) {
            builder.datePublished(entity.sub_entity.get(0).datePublished);
        }
        if (builder.datePublished == null) {
            builder.datePublished = 0l;
        }
        // Date cards (PublishDateBinder, PublishTimeBinder) read the publish date as the total.
        total = builder.datePublished;
        // Zero-count summaries stand in for missing ones, so the built entity always carries a
        // share and a favorite summary.
        if (builder.share_summary == null) {
            builder.share_summary = new ShareSummary.Builder().total_count(0l).build();
        }
        if (builder.favorite_summary == null) {
            builder.favorite_summary = new FavoriteSummary.Builder().total_count(0).build();
        }

        // An explicit content_type wins. Otherwise the legacy numeric type is matched against the
        // enum values, falling back to NOT_SUPPORT. With neither field set, the entity is treated
        // as an APP.
        if (entity.type == null && entity.content_type == null) {
            contentType = ContentTypeEnum.ContentType.APP;
        } else if (entity.content_type == null) {
            for (ContentTypeEnum.ContentType value : ContentTypeEnum.ContentType.values()) {
                if (entity.type == value.getValue()) {
                    contentType = value;
                    break;
                }
            }
            if (contentType == null) {
                contentType = ContentTypeEnum.ContentType.NOT_SUPPORT;
            }
        } else {
            contentType = entity.content_type;
        }

        // Same resolution as for content type, except that with neither field set the result is
        // NOT_SUPPORT rather than a default.
        if (entity.template == null && entity.template_type == null) {
            templateType = TemplateTypeEnum.TemplateType.NOT_SUPPORT;
        } else if (entity.template_type == null) {
            for (TemplateTypeEnum.TemplateType value : TemplateTypeEnum.TemplateType.values()) {
                if (value.getValue() == entity.template) {
                    templateType = value;
                    break;
                }
            }
            if (templateType == null) {
                templateType = TemplateTypeEnum.TemplateType.NOT_SUPPORT;
            }
        } else {
            templateType = entity.template_type;
        }

        // Each channel entry becomes a child EntityModel whose parent is this model. The recursion
        // stops at entities without channels.
        if (CollectionUtils.isEmpty(entity.channel)) {
            children = Collections.emptyList();
        } else {
            children = new ArrayList<ContainerItem>(entity.channel.size());
            for (Entity child : entity.channel) {
                EntityModel model = new EntityModel(child);
                model.setParent(this);
                children.add(model);
            }
        }

        // index holds the normalized template id that the size-subtitle switch below tests; for
        // example, a template of 0x03f1 gives index 0x008e.
        this.initialTemplate = templateType;
        if (templateType != null) {
            index = normalizeTemplate(templateType.getValue());
        }

        // Images fill stats and covers fill primaryStats. Both lists are created even when the
        // entity has none.
        stats = new ArrayList<ItemStat>();
        if (!CollectionUtils.isEmpty(entity.image)) {
            for (Image img : entity.image) {
                stats.add(ModelConverter.toImageModel(img));
            }
        }
        primaryStats = new ArrayList<ItemStat>();
        if (!CollectionUtils.isEmpty(entity.cover)) {
            primaryStats.addAll(ModelConverter.toImageModels(entity.cover));
        }
        if (entity.provider != null) {
            provider = new EntityModel(entity.provider);
        }

        // Snapshot taken after the defaults are applied, so getBadgeType and sub_title below read
        // the defaulted entity.
        this.entity = builder.build();

        // Starts as the entity's sub_title; the app-template branch below may replace it with a
        // size string.
        subtitle = this.entity.sub_title;

        // build sub entities
        buildSubEntities();

        if (CollectionUtils.isEmpty(entity.channel)) {
            children = Collections.emptyList();
        } else {
            children = new ArrayList<ContainerItem>(entity.channel.size());
            for (Entity child : entity.channel) {
                EntityModel model = new EntityModel(child);
                model.setParent(this);
                children.add(model);
            }
        }

        // Only the primary action's url goes through a registered UrlTransformer; the positive
        // action keeps its raw url.
        if (entity.action != null) {
            NirvanaActionBuilder actionBuilder = new NirvanaActionBuilder()
                    .setIntent(entity.action.intent)
                    .setText(entity.action.text)
                    .setType(entity.action.type)
                    .setUrl(entity.action.url);
            if (Nirvana.get(UrlTransformer.class) != null) {
                actionBuilder.setUrl(Nirvana.get(UrlTransformer.class).transform(entity.action.url));
            }
            this.action = actionBuilder.build();
        }
        if (entity.action_positive != null) {
            this.secondaryAction = new NirvanaActionBuilder()
                    .setIntent(entity.action_positive.intent)
                    .setText(entity.action_positive.text)
                    .setType(entity.action_positive.type)
                    .setUrl(entity.action_positive.url)
                    .build();
        }

        // Without an icon image, the plain icon url becomes the label of primaryStat, which
        // getIconUrl returns.
        if (entity.icon_image != null) {
            primaryStat = ModelConverter.toImageModel(entity.icon_image);
        } else {
            // fall back to the plain icon url
            primaryStat = new BasicItemStatBuilder().setLabel(entity.icon).build();
        }

        // The badge image is the Uri string of the matching drawable resource. It stays null when
        // no known badge flag is set, and getMainStat returns it.
        if (entity.badge != null) {
            BadgeUtil.BadgeType type = BadgeUtil.getBadgeType(this);
            if (type != null) {
                badgeImage = new BasicItemStatBuilder().setLabel(ResourceStrings.toUri(type.getImageResId()).toString())
                        .build();
            }
        }

        // App entities put their package name in note. For the three listed normalized templates,
        // the subtitle becomes a formatted size: the first extension pack's size, else the first
        // apk's byte count, else "0".
        if (entity.detail != null && entity.detail.app_detail != null) {
            note = entity.detail.app_detail.package_name;
            switch (index) {
                case 0x0011:
                case 0x0087:
                case 0x0400:
                    AppDetail detail = entity.detail.app_detail;
                    if (CollectionUtils.isEmpty(detail.extension_pack)
                            || detail.extension_pack.get(0).size == null) {
                        if (detail.apk.isEmpty() || detail.apk.get(0).bytes_ == null) {
                            subtitle = "0";
                        } else {
                            subtitle = String.valueOf(TextUtil.formatSizeInfo(detail.apk.get(0).bytes_.intValue()));
                        }
                    } else {
                        subtitle = String.valueOf(TextUtil.formatSizeInfo(detail.extension_pack
                                .get(0).size.longValue()));
                    }
                    break;
            }
        }

        // Article fields fill info first. A non-null datePublished on the incoming entity, not the
        // defaulted builder, then overwrites the id taken from the article's published date.
        final BasicItemInfoBuilder infoBuilder = BasicItemInfo.builder();
        if (entity.detail != null && entity.detail.article_detail != null) {
            infoBuilder.setId(entity.detail.article_detail.published_date)
                    .setName(entity.detail.article_detail.author)
                    .setDescription(entity.detail.article_detail.content_html)
                    .setFlag(entity.detail.article_detail.is_ad);
        }
        if (entity.provider != null) {
            infoBuilder.setNode(new EntityModel(entity.provider));
        }
        if (entity.datePublished != null) {
            infoBuilder.setId(entity.datePublished);
        }
        this.info = infoBuilder.build();

        // Video groups are built from the constructor's entity only; setVideos later updates the
        // builder but not groups.
        groups = ModelConverter.toVideoModels(entity.video);

        buildAttachments();

        // labelText takes the first non-empty value of description, snippet and summary. If all
        // three are empty, it keeps the value inherited from BaseItem.
        if (!TextUtils.isEmpty(entity.description)) {
            labelText = entity.description;
        } else if (!TextUtils.isEmpty(entity.snippet)) {
            labelText = entity.snippet;
        } else if (!TextUtils.isEmpty(entity.summary)) {
            labelText = entity.summary;
        }
    }

    @Override
    public BaseItem getParent() {
        return getParent2();
    }

    /**
     * Wraps each attachment as an EntityModel and remaps template 0x0011 to 0x0400 and 0x0012 to
     * 0x0404 through setIndex. tags is replaced only when there is at least one attachment, and
     * attachments get no parent.
     */
    protected void buildAttachments() {
        if (!CollectionUtils.isEmpty(builder.attachment)) {
            List<NirvanaItem> attachments = new ArrayList<NirvanaItem>();
            for (Entity child : builder.attachment) {
                EntityModel model = new EntityModel(child);
                if (model.getIndex() == 0x0011) {
                    model.setIndex(0x0400);
                } else if (model.getIndex() == 0x0012) {
                    model.setIndex(0x0404);
                }
                attachments.add(model);
            }
            tags = attachments;
        }
    }

    /**
     * Wraps each sub-entity with this model as parent. A FEED child that has no provider and sits
     * under an APP model takes this model as its provider, which also rebuilds the child's entity
     * and info. The result is unmodifiable, including when empty.
     */
    protected void buildSubEntities() {
        if (CollectionUtils.isEmpty(builder.sub_entity)) {
            items = Collections.emptyList();
        } else {
            items = new ArrayList<EntityModel>(builder.sub_entity.size());
            for (Entity child : builder.sub_entity) {
                EntityModel model = new EntityModel(child);
                model.setParent(this);
                if (model.getProvider() == null
                        && model.getContentType() == ContentTypeEnum.ContentType.FEED
                        && getContentType() == ContentTypeEnum.ContentType.APP) {
                    model.setProvider(this);
                }
                items.add(model);
            }
        }
        items = Collections.unmodifiableList(items);
    }

    /**
     * Folds several template ids onto shared ones: 0x0038, 0x0039 and 0x03f1 become 0x008e, 0x07d1
     * becomes 0x0056, and every other id passes through unchanged.
     */
    private int normalizeTemplate(int templateId) {
        switch (templateId) {
            case 0x0038:
            case 0x0039:
            case 0x03f1:
                templateId = 0x008e;
                break;
            case 0x07d1:
                templateId = 0x0056;
                break;
        }
        return templateId;
    }

    @Override
    public String getName() {
        return builder.symbol;
    }

    @Override
    public NirvanaItem getHeader() {
        return null;
    }

    @Override
    public NirvanaItem getFooter() {
        return null;
    }
    
    /**
     * Prefers the string id. When it is null or empty, the numeric id is used, which yields "null"
     * if that is also absent.
     */
    public String getIdString() {
        return TextUtils.isEmpty(builder.id_string) ? String.valueOf(builder.id) : builder.id_string;
    }

    public Entity getEntity() {
        return entity;
    }

    /**
     * The provider must be non-null. Its entity is stored in the builder and entity is rebuilt.
     * The provider is then set as the node of a BasicItemInfo, which is converted from a different
     * info type or newly created when info is null, before setInfo.
     */
    public void setProvider(EntityModel provider) {
        builder.provider(provider.getEntity());
        this.provider = provider;
        this.entity = builder.build();
        final BasicItemInfo info;
        if (this.info != null) {
            if (this.info instanceof BasicItemInfo) {
                info = (BasicItemInfo) this.info;
            } else {
                info = BasicItemInfo.toBuilder(this.info).build();
            }
        } else {
            info = BasicItemInfo.builder().build();
        }
        info.setNode(provider);
        setInfo(info);
    }

    public EntityModel getParent2() {
        return (EntityModel) parent;
    }

    @Override
    public Object getTag(int type) {
        return tagMap.get(type);
    }

    @Override
    public void setTag(int type, Object tag) {
        // A SparseArray append replaces an existing entry for the same key, so each tag type holds
        // one value.
        tagMap.append(type, tag);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String getHint() {
        return hint;
    }

    /**
     * A missing numeric id reads as 0.
     */
    public long getId() {
        return builder.id == null ? 0l : builder.id;
    }

    public Detail getDetail() {
        return builder.detail;
    }

    public String getSnippet() {
        return builder.snippet;
    }

    public ContentTypeEnum.ContentType getContentType() {
        return contentType;
    }

    /**
     * The argument must be non-null and, unlike in the constructor, is not passed through
     * normalizeTemplate. index, the builder's template and entity are all updated, while
     * initialTemplate is left as it was.
     */
    public void setTemplateType(TemplateTypeEnum.TemplateType templateType) {
        this.templateType = templateType;
        index = templateType.getValue();
        builder.template(templateType.getValue());
        this.entity = builder.build();
    }

    public String getTemplateName() {
        return templateType.name();
    }

    public TemplateTypeEnum.TemplateType getInitialTemplate() {
        return initialTemplate;
    }

    public String getIconUrl() {
        return primaryStat != null ? primaryStat.getLabel() : null;
    }

    @Override
    public List<? extends EntityModel> getItems() {
        // The cast holds because buildSubEntities fills items only with EntityModel instances.
        return (List<? extends EntityModel>) items;
    }

    @Override
    public ItemStat getStat() {
        return primaryStat;
    }

    public EntityModel getProvider() {
        return provider;
    }

    @Override
    public String getTitle() {
        return builder.title;
    }

    public CharSequence getDisplayText() {
        return displayText;
    }

    public void setDisplayText(CharSequence displayText) {
        this.displayText = displayText;
    }

    @Override
    public ActionInfo getAction() {
        return action;
    }

    @Override
    public List<ItemStat> getStats() {
        return stats;
    }

    public List<Video> getVideos() {
        // Empty list rather than null when the builder has no videos.
        return builder.video == null ? Collections.<Video>emptyList() : builder.video;
    }

    public void setVideos(List<Video> videos) {
        builder.video = videos;
        this.entity = builder.build();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the protobuf bytes of the current builder state are written. Tags, display text,
        // parent and badge image are rebuilt or lost on the reading side.
        dest.writeByteArray(builder.build().toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ItemStat getMainStat() {
        return badgeImage;
    }

    public Integer getBadge() {
        return builder.badge;
    }

    public boolean hasPackageName() {
        return builder.detail != null && builder.detail.app_detail != null
                && builder.detail.app_detail.package_name != null;
    }

    @Override
    public String toString() {
        // initialTemplate is set on every constructor path, so it is non-null here.
        return "id=" + getId() + " title=" + getTitle() + " template="
                + getInitialTemplate().toString();
    }

    @Override
    public boolean hasChildren() {
        return !CollectionUtils.isEmpty(getItems());
    }

    public AppDetail getAppDetail2() {
        return builder.detail != null && builder.detail.app_detail != null ? builder.detail.app_detail
                : EMPTY_APP_DETAIL;
    }

    @Override
    public com.brarofen.nirvana.installer.model.AppDetail getAppDetail() {
        // A new adapter is created on each call.
        return new AppDetailAdapter(this);
    }
}
