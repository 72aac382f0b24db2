/*
 * An Html.TagHandler that, on the first unknown tag Html hands it, makes itself the XMLReader's
 * ContentHandler. From then on it sees every element with its real attributes. Each SAX event is
 * forwarded to Html's own handler first, so Html still builds its output. After that, start and
 * end events for registered names go to the matching HtmlTag with the same Editable. count tracks
 * element depth since the swap. When a closing unknown tag reaches handleTag with count at or
 * below zero, the reader gets its original handler back and the next unknown tag can swap again.
 */
package com.lordebex.customview.html;

import android.text.Editable;
import android.text.Html;
import android.util.ArrayMap;

import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;

/**
 * html 标签处理
 */

public class HtmlTagHandler implements Html.TagHandler,ContentHandler{

    /**
     * Html's own handler, saved for the duration of a swap; null means no swap is active, and
     * every forwarding method checks it.
     */
    private volatile ContentHandler orginalContentHandler;

    private XMLReader originalXmlReader;

    /**
     * The Editable from the latest handleTag call; HtmlTag callbacks write into it.
     */
    private Editable originlaEditableText;

    /**
     * Elements opened minus elements closed since the swap; the triggering element's replay makes
     * it 1.
     */
    private int count = 0;

    /**
     * Keyed by the element local name as the parser reports it; registering the same name again
     * replaces the handler.
     */
    private final Map<String, HtmlTag> tagHandlerMap;

    {
        tagHandlerMap = new ArrayMap<>();
    }

    //注册自定义的标签监听器
    public void registerTag(String tag,HtmlTag tagHandler){
        tagHandlerMap.put(tag, tagHandler);
    }

    //移除自定义的标签监听器
    public HtmlTag unregisterTag(String tag){
        return tagHandlerMap.remove(tag);
    }

    public void clear(){
        tagHandlerMap.clear();
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            //调用start标签处理
            startHandleTag(tag, output, xmlReader);
        }else {
            //end标签处理
            endHandleTag(tag, output, xmlReader);
        }
    }

    /**
     * start标签处理
     * @param tag
     * @param output
     * @param xmlReader
     */
    private void startHandleTag(String tag, Editable output, XMLReader xmlReader) {
        originlaEditableText = output;
        if (orginalContentHandler == null){
            count = 0;
            orginalContentHandler = xmlReader.getContentHandler();
            originalXmlReader = xmlReader;
            xmlReader.setContentHandler(this);
            // The replay is also forwarded to Html's handler, which calls handleTag again for this
            // unknown tag. By then orginalContentHandler is set, so no second swap happens.
            try {
                // The element that triggers the swap reached the reader before this handler was
                // installed. It is replayed through this handler, so it is counted and a registered
                // HtmlTag starts it, without attributes (Html passes none to handleTag).
                startElement("", tag, tag, new AttributesImpl());
            } catch (SAXException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * end标签处理
     */
    private void endHandleTag(String tag, Editable output, XMLReader xmlReader){
        originlaEditableText = output;
        //重置
        if (count <= 0){
            // Closing tags that arrive with no swap active change nothing.
            if (originalXmlReader != null){
                count = 0;
                originalXmlReader.setContentHandler(orginalContentHandler);
                originalXmlReader = null;
                orginalContentHandler = null;
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (orginalContentHandler != null){
            // Forwarded before the HtmlTag runs, so Html's own handling of the element comes
            // first.
            orginalContentHandler.startElement(uri, localName, qName, attributes);
        }
        HtmlTag tag = tagHandlerMap.get(localName);
        if (tag != null && originlaEditableText != null){
            tag.startHandleTag(originlaEditableText, localName, attributes);
        }
        count += 1;
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Decremented before forwarding, because forwarding an unknown tag makes Html call
        // handleTag(false), which reads count. When the triggering element closes, count goes from
        // 1 to 0 and the reader is restored.
        count -= 1;
        if (orginalContentHandler != null){
            orginalContentHandler.endElement(uri, localName, qName);
        }
        HtmlTag tag = tagHandlerMap.get(localName);
        if (tag != null && originlaEditableText != null){
            tag.endHandleTag(originlaEditableText, localName);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (orginalContentHandler != null){
            orginalContentHandler.characters(ch, start, length);
        }
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        if (orginalContentHandler != null){
            orginalContentHandler.ignorableWhitespace(ch, start, length);
        }
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        if (orginalContentHandler != null){
            orginalContentHandler.processingInstruction(target, data);
        }
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        if (orginalContentHandler != null){
            orginalContentHandler.skippedEntity(name);
        }
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        if (orginalContentHandler != null){
            orginalContentHandler.setDocumentLocator(locator);
        }
    }

    @Override
    public void startDocument() throws SAXException {
        if (orginalContentHandler != null){
            orginalContentHandler.startDocument();
        }
    }

    @Override
    public void endDocument() throws SAXException {
        if (orginalContentHandler != null){
            orginalContentHandler.endDocument();
        }
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        if (orginalContentHandler != null){
            orginalContentHandler.startPrefixMapping(prefix, uri);
        }
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        if (orginalContentHandler != null){
            orginalContentHandler.endPrefixMapping(prefix);
        }
    }
}
