package com.brimenex.stubs;

import com.brimenex.utility.GlobalXmlSetting;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the native setting.xml parser behind GlobalXmlSetting. A handle is the index (from 1)
 * of a parsed file: the root element's attributes ver and firstRun, and the elements
 * noticePrefixUrl, knowledgeUrl, morePrefixUrl and loadImage (one an image).
 */
@Implements(GlobalXmlSetting.class)
public class ShadowGlobalXmlSetting {
	private final List<Document> parsers = new ArrayList<>();

	@Implementation
	protected int createXmlParser(String xmlPath) {
		try {
			parsers.add(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlPath)));
			return parsers.size();
		} catch (Exception e) {
			return 0;
		}
	}

	private Element setting(int xmlParser) {
		return parsers.get(xmlParser - 1).getDocumentElement();
	}

	private String text(int xmlParser, String tag) {
		NodeList nodes = setting(xmlParser).getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}

	@Implementation
	protected int getLoadImageCount(int xmlParser) {
		return setting(xmlParser).getElementsByTagName("loadImage").getLength();
	}

	@Implementation
	protected String getLoadImagePath(int xmlParser, int index) {
		return setting(xmlParser).getElementsByTagName("loadImage").item(index).getTextContent();
	}

	@Implementation
	protected void setFirstRunFlag(int xmlParser, int firstRunFlag) {
		Document document = parsers.get(xmlParser - 1);
		document.getDocumentElement().setAttribute("firstRun", String.valueOf(firstRunFlag));
		try {
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document),
					new StreamResult(new File(URI.create(document.getDocumentURI()))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Implementation
	protected int isFirstRun(int xmlParser) {
		return "1".equals(setting(xmlParser).getAttribute("firstRun")) ? 1 : 0;
	}

	@Implementation
	protected String getNoticePrefixUrl(int xmlParser) {
		return text(xmlParser, "noticePrefixUrl");
	}

	@Implementation
	protected String getKnowledgeUrl(int xmlParser) {
		return text(xmlParser, "knowledgeUrl");
	}

	@Implementation
	protected String getMorePrefixUrl(int xmlParser) {
		return text(xmlParser, "morePrefixUrl");
	}

	@Implementation
	protected String getVer(int xmlParser) {
		return setting(xmlParser).getAttribute("ver");
	}
}
